/*
 * Response for one forum item in which each of the four kinds defaults to null, so a body carrying
 * only one of them still parses and the caller tells the kind by which property is non-null.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.mitanix.component_forum.data.json.entity.NewsJson
import com.mitanix.component_forum.data.json.entity.PostJson
import com.mitanix.component_forum.data.json.entity.SpecialOfferJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetForumItemResponseJson(
    val forum_market: MarketJson? = null,
    val offer: SpecialOfferJson? = null,
    val news: NewsJson? = null,
    val forum_post: PostJson? = null
)
