/*
 * The JSON body of a token refresh request, whose grant_type defaults to refresh_token.
 */
package com.mitanix.baseapp.data.json.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequestJson(
    val client_id: String,
    val refresh_token: String,
    val grant_type: String = "refresh_token"
)
