/*
 * Same shape as ReservationFrameCompanyOrUserJson: a required id and an optional name.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationFrameUserJson(
    val id: Long,
    val name: String?
)
