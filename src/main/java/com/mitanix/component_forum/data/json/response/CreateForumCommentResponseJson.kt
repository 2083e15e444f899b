/*
 * Reply to comment creation; the comment key is required and non-null.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateForumCommentResponseJson(
    val comment: ForumCommentJson
)
