/*
 * Response carrying a user status and a list of companies; both are required, and the list
 * elements are non-null.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.baseapp.data.json.entity.CompanyDetailJson
import com.mitanix.baseapp.data.json.entity.UserStatusJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestChallengeCodeResponseJson(
    val user_status: UserStatusJson,
    val companies: List<CompanyDetailJson>
)
