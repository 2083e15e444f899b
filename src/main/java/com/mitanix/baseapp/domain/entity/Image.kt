/*
 * An image with optional url, uri, id and thumbnail pattern. ImageJson's thumbnail_pattern maps
 * onto thumbnailPattern when keys are camelCased.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    val url: String? = null,
    val uri: String? = null,
    val imageId: Long? = null,
    val thumbnailPattern: String? = null
)
