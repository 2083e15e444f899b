/*
 * Wraps a single required ReservationProductJson under the reservations_product key, so the value
 * is a product rather than a reservation.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.component_reservation.data.json.entity.ReservationProductJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReservationResponseJson(
    val reservations_product: ReservationProductJson
)
