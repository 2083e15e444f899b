/*
 * A company as the app keeps it, holding an Image where CompanyJson holds an ImageJson. Its other
 * names match CompanyJson's, which lets mapToEntity's name-based mapping fill it.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Company(
    val id: Long,
    val uuid: String?,
    val name: String,
    val annotation: String?,
    val image: Image?,
    val location: String?,
    val category: String?,
    val phone: String?,
    val url: String?,
    val email: String?,
    val facebook: String?,
    val linkedin: String?,
    val content: String?
)
