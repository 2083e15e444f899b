/*
 * Domain settings root; all three sections default to null, so Settings() is a valid call.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Settings(
    val general: SettingsGeneral? = null,
    val app: SettingsApp? = null,
    val modules: SettingsModules? = null
)
