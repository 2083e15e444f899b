/*
 * A widget entry with a required name and an optional layout string.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetJson(
    val name: String,
    val layout: String?
)
