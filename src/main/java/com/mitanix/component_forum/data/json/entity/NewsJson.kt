/*
 * One news item; only id is required, and the other properties decode to null when absent or null.
 */
package com.mitanix.component_forum.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

/**
 * news_category has type Any?, so Moshi decodes it into plain maps, lists, strings, doubles or
 * booleans, following the JSON shape.
 */
@JsonClass(generateAdapter = true)
data class NewsJson(
    val id: Long,
    val name: String?,
    val description: String?,
    val date: String?,
    val date_expiration: String?,
    val date_humanized: String?,
    val author_name: String?,
    val author_surname: String?,
    val author_email: String?,
    val author_phone: String?,
    val author_uri: String?,
    val location_name: String?,
    val location_address: String?,
    val number_of_files: Int?,
    val images: List<ImageJson>?,
    val news_category: Any?,
    val comments_total: Int?,
    val comments_new: Int?,
    val read: Boolean?
)
