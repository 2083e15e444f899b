/*
 * One entry of a mixed stream; id and type are required, and news, forum_market, offer and
 * forum_post are each nullable.
 */
package com.mitanix.component_forum.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamItemJson(
    val id: Long,
    val type: String,
    val datetime_label: String?,
    val news: NewsJson?,
    val forum_market: MarketJson?,
    val offer: SpecialOfferJson?,
    val forum_post: PostJson?
)
