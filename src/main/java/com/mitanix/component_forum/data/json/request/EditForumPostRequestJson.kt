/*
 * Body for editing a post, sent under the forum_post key.
 */
package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.PostJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditForumPostRequestJson(
    val forum_post: PostJson
)
