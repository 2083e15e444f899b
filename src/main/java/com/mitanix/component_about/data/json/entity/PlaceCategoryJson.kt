/*
 * Holds one place category read from JSON; Moshi generates its adapter, and description may be
 * null.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceCategoryJson(
    val id: Long,
    val name: String,
    val description: String?
)
