/*
 * A module setting holding just an optional enabled flag.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseSettingsModuleJson(
    val enabled: Boolean?
)
