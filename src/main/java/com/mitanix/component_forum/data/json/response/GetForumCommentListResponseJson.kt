/*
 * Holds one page of forum comments together with its PagingJson; both keys are required, though
 * the comments array may be empty.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetForumCommentListResponseJson(
    val paging: PagingJson,
    val comments: List<ForumCommentJson>
)
