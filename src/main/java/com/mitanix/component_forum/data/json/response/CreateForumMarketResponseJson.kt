/*
 * Holds the single required forum_market object of a response body, which Moshi maps by its
 * snake_case property name.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateForumMarketResponseJson(
    val forum_market: MarketJson
)
