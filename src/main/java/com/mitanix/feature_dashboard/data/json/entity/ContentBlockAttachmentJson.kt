/*
 * An attachment entry where only id is required; file_name, rank, uuid, url and thumbnail_pattern
 * may be absent.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentBlockAttachmentJson(
    val id: Long,
    val file_name: String?,
    val rank: Int?,
    val uuid: String?,
    val url: String?,
    val thumbnail_pattern: String?
)
