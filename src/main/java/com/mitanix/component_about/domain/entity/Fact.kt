/*
 * Domain fact built by toFact; the values are kept as the server's strings.
 */
package com.mitanix.component_about.domain.entity

data class Fact(
    val name: String?,
    val unit: String?,
    val value: String?,
    val icon: String?
)
