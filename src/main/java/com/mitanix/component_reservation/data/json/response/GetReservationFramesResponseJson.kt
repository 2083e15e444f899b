/*
 * Carries the list of reservation frames; the whole list may be missing or null.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.component_reservation.data.json.entity.ReservationFrameJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReservationFramesResponseJson(
    val reservations_frames: List<ReservationFrameJson>?
)
