/*
 * Server verification states; @Json maps each constant to its lowercase wire string.
 */
package com.mitanix.feature_auth.data.json.entity

import com.squareup.moshi.Json

enum class VerificationStatusJson {
    @Json(name = "pending") PENDING,
    @Json(name = "verified") VERIFIED,
    @Json(name = "rejected") REJECTED
}
