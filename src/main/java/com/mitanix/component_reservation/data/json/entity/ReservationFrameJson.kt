/*
 * A time window with required from and to strings and an optional status. Its reservations nest
 * ReservationJson, which nests frames again.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationFrameJson(
    val from: String,
    val to: String,
    val status: String?,
    val reservations: List<ReservationJson>?
)
