/*
 * Result of editing a plate; updated is false and license_plate null when the server leaves them
 * out.
 */
package com.mitanix.component_parking.data.json.response

import com.mitanix.component_parking.data.json.entity.LicensePlateJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditLicensePlatesResponseJson(
    val updated: Boolean? = false,
    val license_plate: LicensePlateJson? = null
)
