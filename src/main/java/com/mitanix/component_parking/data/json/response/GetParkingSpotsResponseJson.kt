/*
 * Parking spots response with a required companies list and a required overall spots_count of type
 * ParkingSpotsJson.
 */
package com.mitanix.component_parking.data.json.response

import com.mitanix.component_parking.data.json.entity.ParkingSpotCompanyJson
import com.mitanix.component_parking.data.json.entity.ParkingSpotsJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetParkingSpotsResponseJson(
    val companies: List<ParkingSpotCompanyJson>,
    val spots_count: ParkingSpotsJson
)
