/*
 * Author of a guide; id is required, while name, company and image may be null.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GuideAuthorJson(
    val id: Long,
    val name: String?,
    val company: String?,
    val image: ImageJson?
)
