/*
 * Holds a required id and an optional name; a missing id fails parsing.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationFrameCompanyOrUserJson(
    val id: Long,
    val name: String?
)
