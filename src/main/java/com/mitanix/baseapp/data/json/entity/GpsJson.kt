/*
 * A latitude and longitude pair as Moshi reads it.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GpsJson(
    val lat: Double,
    val lng: Double
)
