/*
 * Wraps the content_block object of a response as one required field; Moshi reads it through the
 * generated adapter beside this class.
 */
package com.mitanix.feature_dashboard.data.json.response

import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetContentBlockResponseJson(
    val content_block: ContentBlockJson
)
