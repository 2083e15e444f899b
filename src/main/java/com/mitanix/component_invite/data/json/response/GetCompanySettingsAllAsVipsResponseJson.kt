/*
 * Wraps one required setting object, which GetCompanySettingsAllAsVipsResponseJsonJsonAdapter
 * reads and writes.
 */
package com.mitanix.component_invite.data.json.response

import com.mitanix.component_invite.data.json.entity.CompanySettingsAllAsVipsJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCompanySettingsAllAsVipsResponseJson(
    val setting: CompanySettingsAllAsVipsJson
)
