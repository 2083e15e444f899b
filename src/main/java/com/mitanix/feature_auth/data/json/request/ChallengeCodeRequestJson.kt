/*
 * Request body in which email, client_id and grant_type are required; the company, location and
 * privacy agreement default to null.
 */
package com.mitanix.feature_auth.data.json.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeCodeRequestJson(
    val email: String,
    val client_id: String,
    val grant_type: String,
    val company_id: Long? = null,
    val location_id: Long? = null,
    val agree_with_privacy: Boolean? = null
)
