/*
 * One place of the building; toPlace maps it to Place, keeping the contact fields and categories
 * but not gps, address, images or the flags.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

/**
 * name, gps and icon are required and non-null; places_categories may hold null entries, which
 * toPlace drops.
 */
@JsonClass(generateAdapter = true)
data class PlaceJson(
    val id: Long,
    val name: String,
    val content: String?,
    val annotation: String?,
    val phone: String?,
    val email: String?,
    val url: String?,
    val address: AddressJson?,
    val gps: GpsJson,
    val places_categories: List<PlaceCategoryJson?>?,
    val is_open: Boolean?,
    val icon: String,
    val distance: String?,
    val enabled: Boolean?,
    val facebook: String?,
    val retailer: Boolean?,
    val images: List<ImageJson>?
)
