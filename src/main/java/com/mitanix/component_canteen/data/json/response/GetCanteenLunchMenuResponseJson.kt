/*
 * Wraps lunch_menus, a required list; a missing or null key fails decoding.
 */
package com.mitanix.component_canteen.data.json.response

import com.mitanix.component_canteen.data.json.entity.LunchMenuJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCanteenLunchMenuResponseJson(
    val lunch_menus: List<LunchMenuJson>
)
