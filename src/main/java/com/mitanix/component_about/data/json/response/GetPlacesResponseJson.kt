/*
 * Wraps the places list, which is required; PlacesRepository maps every entry.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.PlaceJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPlacesResponseJson(
    val places: List<PlaceJson>
)
