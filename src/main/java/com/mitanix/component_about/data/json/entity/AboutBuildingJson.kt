/*
 * Building block of the about response; gallery is a list of images, and every property may be
 * null or absent.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AboutBuildingJson(
    val name: String?,
    val address: String?,
    val gallery: List<ImageJson>?,
    val description: String?
)
