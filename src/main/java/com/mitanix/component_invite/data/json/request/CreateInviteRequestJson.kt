/*
 * Request body for creating an invite; the two dates and the guests list must be given, while
 * language, reception_id and parking_allowed default to null.
 */
package com.mitanix.component_invite.data.json.request

import com.mitanix.component_invite.data.json.entity.GuestJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateInviteRequestJson(
    val date_from: String,
    val date_to: String,
    val guests: List<GuestJson>,
    val language: String? = null,
    val reception_id: String? = null,
    val parking_allowed: Boolean? = null
)
