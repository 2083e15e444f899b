/*
 * Wraps the required invitations list; an empty array is valid, but a missing or null key is not.
 */
package com.mitanix.component_invite.data.json.response

import com.mitanix.component_invite.data.json.entity.InvitationJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInvitationsResponseJson(
    val invitations: List<InvitationJson>
)
