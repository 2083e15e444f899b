/*
 * A company's full details as Moshi reads them. Only id and name must be present and non-null, and
 * the image and nested locations reuse ImageJson and LocationJson.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyDetailJson(
    val id: Long,
    val name: String,
    val annotation: String?,
    val content: String?,
    val location: String?,
    val category: String?,
    val image: ImageJson?,
    val locations: List<LocationJson>?,
    val phone: String?,
    val url: String?,
    val email: String?,
    val facebook: String?,
    val linkedin: String?
)
