/*
 * A response body that holds the user under its required user key.
 */
package com.mitanix.baseapp.data.json.response

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserResponseJson(
    val user: UserJson
)
