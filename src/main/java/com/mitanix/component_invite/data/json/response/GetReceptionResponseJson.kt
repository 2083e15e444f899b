/*
 * Wraps the required receptions list, which GetReceptionResponseJsonJsonAdapter reads and writes.
 */
package com.mitanix.component_invite.data.json.response

import com.mitanix.component_invite.data.json.entity.ReceptionJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReceptionResponseJson(
    val receptions: List<ReceptionJson>
)
