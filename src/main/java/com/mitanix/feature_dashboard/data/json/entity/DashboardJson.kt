/*
 * Dashboard payload where all three properties are required, though individual widget entries may
 * be null.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardJson(
    val salutation: String,
    val weather: WeatherJson,
    val widgets: List<WidgetJson?>
)
