/*
 * Weather data holding an integer temperature, text and a url, all required.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherJson(
    val temperature: Int,
    val text: String,
    val url: String
)
