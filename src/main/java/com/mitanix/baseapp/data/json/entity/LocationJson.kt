/*
 * A named location with an id and an optional nested list of child locations.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationJson(
    val id: Long,
    val name: String,
    val locations: List<LocationJson>?
)
