/*
 * A reservation whose dates, id and reservations_frames are required. Product, company and user
 * may be absent or null, and company and user share one type.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationJson(
    val date_from: String,
    val id: Long,
    val reservations_frames: List<ReservationFrameJson>,
    val reservations_product: ReservationProductJson?,
    val date_to: String,
    val company: ReservationFrameCompanyOrUserJson?,
    val user: ReservationFrameCompanyOrUserJson?
)
