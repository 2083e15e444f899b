/*
 * One module and key setting whose Boolean value falls back to false when the key is absent but
 * stays null when the JSON holds an explicit null.
 */
package com.mitanix.component_invite.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanySettingsAllAsVipsJson(
    val module: String? = null,
    val key: String? = null,
    val value: Boolean? = false
)
