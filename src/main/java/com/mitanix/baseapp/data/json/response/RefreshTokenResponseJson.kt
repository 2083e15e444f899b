/*
 * A token response with an access token, an expiry string and a refresh token, all required.
 */
package com.mitanix.baseapp.data.json.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponseJson(
    val access_token: String,
    val expires: String,
    val refresh_token: String
)
