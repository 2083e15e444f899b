/*
 * Result of adding a plate; created is false and license_plate null when the server leaves them
 * out.
 */
package com.mitanix.component_parking.data.json.response

import com.mitanix.component_parking.data.json.entity.LicensePlateJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddLicensePlatesResponseJson(
    val created: Boolean? = false,
    val license_plate: LicensePlateJson? = null
)
