/*
 * Domain model of one forum comment, in which only isMy has no default, so every caller must pass
 * it, even when the value is null.
 */
package com.mitanix.component_forum.domain.entity

import com.mitanix.baseapp.domain.entity.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForumComment(
    val id: Long,
    val content: String,
    val date: String? = null,
    val author: User? = null,
    val authorIsDeleted: Boolean = false,
    val isMy: Boolean?
)
