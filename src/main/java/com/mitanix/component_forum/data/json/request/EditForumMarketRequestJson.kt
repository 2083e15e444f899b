/*
 * Body for editing a market item, sent under the forum_market key.
 */
package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditForumMarketRequestJson(
    val forum_market: MarketJson
)
