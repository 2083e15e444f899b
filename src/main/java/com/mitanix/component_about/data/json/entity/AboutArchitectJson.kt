/*
 * Architect block of the about response; every key may be absent or null, and then decodes to
 * null.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AboutArchitectJson(
    val name: String?,
    val company: String?,
    val image: ImageJson?,
    val quote: String?
)
