/*
 * Holds the optional minimal_android_version and minimal_ios_version values as strings, not as
 * numbers.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsAppJson(
    val minimal_android_version: String?,
    val minimal_ios_version: String?
)
