/*
 * An image's uuid, url and thumbnail pattern, all nullable, as Moshi reads them.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageJson(
    val uuid: String?,
    val url: String?,
    val thumbnail_pattern: String?
)
