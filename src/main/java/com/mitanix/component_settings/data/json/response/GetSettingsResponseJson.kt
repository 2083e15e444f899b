/*
 * Top-level settings response whose data object is required.
 */
package com.mitanix.component_settings.data.json.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSettingsResponseJson(
    val data: SettingsDataResponseJson
)
