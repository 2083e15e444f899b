/*
 * One gallery item; id is required, while title, type, rank and file may be null.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalleryJson(
    val id: Long,
    val title: String?,
    val type: String?,
    val rank: Int?,
    val file: ImageJson?
)
