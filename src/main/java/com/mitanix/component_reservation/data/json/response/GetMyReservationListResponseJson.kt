/*
 * One page of reservations: paging is required, but the list may be absent or null, which is
 * distinct from an empty list.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMyReservationListResponseJson(
    val paging: PagingJson,
    val reservations: List<ReservationJson>?
)
