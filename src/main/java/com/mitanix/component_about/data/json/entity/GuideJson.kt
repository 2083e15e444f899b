/*
 * One guide from the list or detail endpoint; toGuide keeps id, the texts and cover_image, but not
 * type or attachments.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuideJson(
    val id: Long,
    val name: String?,
    val type: String?,
    val company: String?,
    val subtitle: String?,
    val text: String?,
    val cover_image: ImageJson?,
    val attachments: List<GuideAttachmentJson>?
)
