/*
 * Response holding one required status; a value outside VerificationStatusJson's three names fails
 * parsing.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.feature_auth.data.json.entity.VerificationStatusJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserVerificationResponseJson(
    val status: VerificationStatusJson
)
