/*
 * A company's full details as the app keeps it, using Image and Location where CompanyDetailJson
 * uses the JSON classes. Its field names match.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyDetail(
    val id: Long,
    val name: String,
    val annotation: String?,
    val content: String?,
    val location: String?,
    val category: String?,
    val image: Image?,
    val locations: List<Location>?,
    val phone: String?,
    val url: String?,
    val email: String?,
    val facebook: String?,
    val linkedin: String?
)
