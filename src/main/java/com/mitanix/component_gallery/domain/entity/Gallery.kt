/*
 * Pairs a required list of images with a required index; GalleryJsonAdapter converts it to and
 * from JSON.
 */
package com.mitanix.component_gallery.domain.entity

import com.mitanix.baseapp.domain.entity.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Gallery(
    val images: List<Image>,
    val index: Int
)
