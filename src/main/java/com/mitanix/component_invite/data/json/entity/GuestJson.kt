/*
 * Guest record in which id is non-null with a default, so it may be left out but not sent as null;
 * every other field is nullable and null unless sent.
 */
package com.mitanix.component_invite.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuestJson(
    val id: String = "",
    val name: String? = null,
    val surname: String? = null,
    val fullname: String? = null,
    val email: String? = null,
    val status: String? = null,
    val language: String? = null,
    val trusted: Boolean? = null,
    val is_trusted_path: Boolean? = null
)
