/*
 * The page, limit and total integers that a paged JSON response carries.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingJson(
    val page: Int,
    val limit: Int,
    val total: Int
)
