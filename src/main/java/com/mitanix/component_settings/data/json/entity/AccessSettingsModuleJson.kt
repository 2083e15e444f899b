/*
 * Access module settings in which every flag and string may be absent or null; lock_code arrives
 * as a single string.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessSettingsModuleJson(
    val acs_photo_enabled: Boolean?,
    val enabled: Boolean?,
    val lock_code: String?,
    val cards_provider: String?,
    val elevators_precall_enabled: Boolean?
)
