/*
 * Response body that returns the saved user under the required key user.
 */
package com.mitanix.feature_profile.data.json.response

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProfileResponseJson(
    val user: UserJson
)
