/*
 * Reception record that requires id and name; the other fields are nullable and have no defaults,
 * and Moshi reads them as null when they are missing.
 */
package com.mitanix.component_invite.data.json.entity

import com.mitanix.baseapp.data.json.entity.LocationJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceptionJson(
    val id: Long,
    val uuid: String?,
    val created_at: String?,
    val updated_at: String?,
    val name: String,
    val location: LocationJson?,
    val is_company_default: Boolean?
)
