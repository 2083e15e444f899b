/*
 * One forum post, also the body of the create and edit post requests; only id is required, and the
 * rest default to null.
 */
package com.mitanix.component_forum.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonClass

/**
 * comments_total and comments_new are counts, and they are null when absent.
 */
@JsonClass(generateAdapter = true)
data class PostJson(
    val id: Long,
    val name: String? = null,
    val content: String? = null,
    val date: String? = null,
    val date_humanized: String? = null,
    val author: UserJson? = null,
    val number_of_files: Int? = null,
    val images: List<ImageJson>? = null,
    val comments_total: Int? = null,
    val comments_new: Int? = null,
    val read: Boolean? = null
)
