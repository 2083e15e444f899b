/*
 * Category with a required id and name; guides may be null.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuideCategoryJson(
    val id: Int,
    val name: String,
    val guides: List<GuideJson>?
)
