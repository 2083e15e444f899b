/*
 * One forum comment; only content is required, and every other property defaults to null, so an
 * instance can be built from content alone.
 */
package com.mitanix.component_forum.data.json.entity

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForumCommentJson(
    val id: Long? = null,
    val content: String,
    val date: String? = null,
    val date_humanized: String? = null,
    val author: UserJson? = null,
    val is_my: Boolean? = null,
    val is_readed: Boolean? = null
)
