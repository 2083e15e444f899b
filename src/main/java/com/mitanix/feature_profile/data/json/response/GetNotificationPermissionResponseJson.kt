/*
 * Response body holding a required list of notification settings; an empty list is valid, a null
 * or missing one is not.
 */
package com.mitanix.feature_profile.data.json.response

import com.mitanix.feature_profile.data.json.entity.NotificationPermissionJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetNotificationPermissionResponseJson(
    val notifications: List<NotificationPermissionJson>
)
