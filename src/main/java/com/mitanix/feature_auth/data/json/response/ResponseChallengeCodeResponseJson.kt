/*
 * Requires access_token, refresh_token, the expires string and user; none of them may be absent or
 * null.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseChallengeCodeResponseJson(
    val access_token: String,
    val expires: String,
    val refresh_token: String,
    val user: UserJson
)
