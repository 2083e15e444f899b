/*
 * A company as Moshi reads it from JSON. Only id and name must be present and non-null, and every
 * other field may be null.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyJson(
    val id: Long,
    val uuid: String?,
    val name: String,
    val annotation: String?,
    val content: String?,
    val category: String?,
    val phone: String?,
    val image: ImageJson?,
    val url: String?,
    val email: String?,
    val facebook: String?,
    val linkedin: String?,
    val location: String?
)
