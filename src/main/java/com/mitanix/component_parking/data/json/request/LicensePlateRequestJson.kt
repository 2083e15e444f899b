/*
 * Request body for a licence plate; default is false unless the caller sets it.
 */
package com.mitanix.component_parking.data.json.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicensePlateRequestJson(
    val license_plate: String?,
    val default: Boolean? = false
)
