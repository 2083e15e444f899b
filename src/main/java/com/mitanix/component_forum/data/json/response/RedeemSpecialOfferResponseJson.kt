/*
 * Holds the single required offer object of the redeem response body.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.SpecialOfferJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedeemSpecialOfferResponseJson(
    val offer: SpecialOfferJson
)
