/*
 * A content block in which id and dashboard are required and the rest is optional. photos and
 * attachments are nullable lists whose individual entries may also be null, so both levels need
 * checks.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentBlockJson(
    val id: Long,
    val title: String?,
    val category: String?,
    val perex: String?,
    val body: String?,
    val phone_number: String?,
    val website: String?,
    val email: String?,
    val facebook: String?,
    val dashboard: String,
    val photos: List<ImageJson?>?,
    val attachments: List<ContentBlockAttachmentJson?>?
)
