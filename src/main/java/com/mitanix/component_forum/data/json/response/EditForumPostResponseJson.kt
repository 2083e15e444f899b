/*
 * Holds the single required forum_post object of an edit response; a missing or null key makes
 * Moshi parsing fail.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.PostJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditForumPostResponseJson(
    val forum_post: PostJson
)
