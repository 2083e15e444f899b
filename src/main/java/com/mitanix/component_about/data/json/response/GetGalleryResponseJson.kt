/*
 * Wraps the galleries list; a missing or null key leaves galleries null rather than empty.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.GalleryJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGalleryResponseJson(
    val galleries: List<GalleryJson>?
)
