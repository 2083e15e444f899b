/*
 * Attachment of a guide; file_id holds an image object rather than a number, and only id is
 * required.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuideAttachmentJson(
    val id: Long,
    val file_name: String? = null,
    val rank: Int? = null,
    val file_id: ImageJson? = null,
    val about_guide_id: Int? = null
)
