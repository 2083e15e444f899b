/*
 * Domain category built by toPlaceCategory; the description is not kept.
 */
package com.mitanix.component_about.domain.entity

data class PlaceCategory(
    val id: Long,
    val name: String
)
