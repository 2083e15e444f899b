/*
 * Stored licence plate with its default flag and uuid; all three are nullable and have no
 * defaults.
 */
package com.mitanix.component_parking.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicensePlateJson(
    val license_plate: String?,
    val default: Boolean?,
    val uuid: String?
)
