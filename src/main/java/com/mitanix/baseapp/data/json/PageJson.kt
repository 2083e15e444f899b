/*
 * A page's id with its optional list of images, as Moshi reads them.
 */
package com.mitanix.baseapp.data.json

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageJson(
    val id: Long,
    val images: List<ImageJson>?
)
