/*
 * Invitation as read from the server; every property is optional and null by default, so a partial
 * object still parses, guests nests GuestJson entries, and dates stay raw strings.
 */
package com.mitanix.component_invite.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationJson(
    val id: Long? = null,
    val name: String? = null,
    val title: String? = null,
    val title_generated: String? = null,
    val description: String? = null,
    val additional_info_invite: String? = null,
    val date_from: String? = null,
    val date_to: String? = null,
    val guests: List<GuestJson>? = null,
    val reception_id: String? = null,
    val parking_allowed: Boolean? = null
)
