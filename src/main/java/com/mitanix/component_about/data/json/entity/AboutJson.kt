/*
 * Body of the about response; keys match the property names exactly, like about_building, and each
 * part may be null.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AboutJson(
    val about_building: AboutBuildingJson?,
    val architect: AboutArchitectJson?,
    val gallery: List<ImageJson>?,
    val facts: List<AboutFactJson>?
)
