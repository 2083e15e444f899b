/*
 * One event; only id is required, everything else decodes to null when absent or null, and the
 * dates stay unparsed strings beside date_humanized.
 */
package com.mitanix.component_event.data.json.entity

import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

/**
 * author, when present, must satisfy the required keys of AuthorJson.
 */
@JsonClass(generateAdapter = true)
data class EventJson(
    val id: Long,
    val name: String?,
    val description: String?,
    val date_from: String?,
    val date_to: String?,
    val date_humanized: String?,
    val phone: String?,
    val email: String?,
    val url: String?,
    val place_name: String?,
    val address: AddressJson?,
    val gps: GpsJson?,
    val images: List<ImageJson>? = null,
    val author: AuthorJson? = null,
    val source: String? = null
)
