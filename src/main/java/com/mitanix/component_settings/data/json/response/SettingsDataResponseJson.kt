/*
 * The settings payload's three sections. Each defaults to null, so an empty JSON object parses to
 * an instance with every section null.
 */
package com.mitanix.component_settings.data.json.response

import com.mitanix.component_settings.data.json.entity.SettingsAppJson
import com.mitanix.component_settings.data.json.entity.SettingsGeneralJson
import com.mitanix.component_settings.data.json.entity.SettingsModulesJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsDataResponseJson(
    val general: SettingsGeneralJson? = null,
    val app: SettingsAppJson? = null,
    val modules: SettingsModulesJson? = null
)
