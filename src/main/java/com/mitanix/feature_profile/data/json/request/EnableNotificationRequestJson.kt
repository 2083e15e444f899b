/*
 * Request body carrying one required enabled flag for a notification.
 */
package com.mitanix.feature_profile.data.json.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnableNotificationRequestJson(
    val enabled: Boolean
)
