/*
 * Company entry of the parking spots response, in which only uuid is required.
 * office_manager_email and password_policy are typed Any?, so Moshi returns whatever JSON value
 * appears there, such as a Map, List, String or Double. spots_count nests a ParkingSpotsJson.
 */
package com.mitanix.component_parking.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParkingSpotCompanyJson(
    val uuid: String,
    val cms_created: String? = null,
    val cms_updated: String? = null,
    val email: String? = null,
    val facebook: String? = null,
    val guaranteed_spots: Int? = null,
    val linkedin: String? = null,
    val logo: ImageJson? = null,
    val name: String? = null,
    val office_manager_email: Any? = null,
    val password_policy: Any? = null,
    val phone: String? = null,
    val position: Int? = null,
    val show_in_neighbours: Boolean? = null,
    val spots_count: ParkingSpotsJson? = null,
    val url: String? = null
)
