/*
 * A location tree made of an id, a name and optional child locations.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
    val id: Long,
    val name: String,
    val locations: List<Location>? = null
)
