/*
 * Wraps one canteen; decoding fails if canteen is missing or null.
 */
package com.mitanix.component_canteen.data.json.response

import com.mitanix.component_canteen.data.json.entity.CanteenJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCanteenResponseJson(
    val canteen: CanteenJson
)
