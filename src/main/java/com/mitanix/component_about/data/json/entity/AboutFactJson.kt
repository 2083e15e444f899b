/*
 * One fact of the about response; value and unit are both strings, and all properties are
 * nullable.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AboutFactJson(
    val name: String?,
    val unit: String?,
    val value: String?,
    val icon: String?
)
