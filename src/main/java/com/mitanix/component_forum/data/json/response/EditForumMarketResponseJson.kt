/*
 * Holds the single required forum_market object of an edit response; a missing or null key makes
 * Moshi parsing fail.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditForumMarketResponseJson(
    val forum_market: MarketJson
)
