/*
 * One contact; id is required and must be non-null, while every other property defaults to null
 * when its key is missing.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactJson(
    val id: Long,
    val name: String? = null,
    val description: String? = null,
    val profession: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val image: ImageJson? = null
)
