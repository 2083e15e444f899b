/*
 * Request body wrapping one VerificationJson under the verification key.
 */
package com.mitanix.feature_auth.data.json.request

import com.mitanix.feature_auth.data.json.entity.VerificationJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserVerificationRequestJson(
    val verification: VerificationJson
)
