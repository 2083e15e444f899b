/*
 * Domain community settings: one optional enabled flag with no default.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunitySettingsModule(
    val enabled: Boolean?
)
