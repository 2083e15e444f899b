/*
 * Body for creating a comment: the comment object under a comment key.
 */
package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateForumCommentRequestJson(
    val comment: ForumCommentJson
)
