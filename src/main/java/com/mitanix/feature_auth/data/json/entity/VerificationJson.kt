/*
 * An email to verify, with company_id and location_id optional and defaulting to null.
 */
package com.mitanix.feature_auth.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationJson(
    val email: String,
    val company_id: Long? = null,
    val location_id: Long? = null
)
