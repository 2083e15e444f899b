/*
 * Wraps the single ReservationJson returned under the reservation key, which must be present.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateReservationResponseJson(
    val reservation: ReservationJson
)
