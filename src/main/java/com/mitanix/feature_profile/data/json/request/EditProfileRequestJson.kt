/*
 * Request body that nests the edited user under the JSON key user.
 */
package com.mitanix.feature_profile.data.json.request

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProfileRequestJson(
    val user: UserJson
)
