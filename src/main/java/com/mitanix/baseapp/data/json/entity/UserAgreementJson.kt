/*
 * An agreement's type string and whether it is valid, as read from JSON.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAgreementJson(
    val type: String,
    val is_valid: Boolean
)
