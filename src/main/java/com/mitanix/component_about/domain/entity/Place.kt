/*
 * Domain place built by toPlace; name is required, and categories contain no null entries.
 */
package com.mitanix.component_about.domain.entity

data class Place(
    val id: Long,
    val name: String,
    val content: String?,
    val phone: String?,
    val email: String?,
    val url: String?,
    val facebook: String?,
    val categories: List<PlaceCategory>?
)
