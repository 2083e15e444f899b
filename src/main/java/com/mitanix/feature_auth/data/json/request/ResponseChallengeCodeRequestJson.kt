/*
 * Code submission where grant_type defaults to challenge_code and code itself may be null.
 */
package com.mitanix.feature_auth.data.json.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseChallengeCodeRequestJson(
    val email: String,
    val code: String?,
    val client_id: String,
    val grant_type: String = "challenge_code"
)
