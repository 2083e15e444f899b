/*
 * Wraps a single required dashboard object; Moshi reads and writes it through the generated
 * adapter.
 */
package com.mitanix.feature_dashboard.data.json.response

import com.mitanix.feature_dashboard.data.json.entity.DashboardJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDashboardResponseJson(
    val dashboard: DashboardJson
)
