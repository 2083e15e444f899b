/*
 * One notification setting as Moshi reads it, keyed by uuid; any field may be absent or null.
 */
package com.mitanix.feature_profile.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPermissionJson(
    val uuid: String?,
    val enabled: Boolean?,
    val name: String?
)
