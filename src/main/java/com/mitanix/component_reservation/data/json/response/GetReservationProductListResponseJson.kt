/*
 * A page of products in which both paging and the reservations_products list are required, unlike
 * the optional list in GetMyReservationListResponseJson.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_reservation.data.json.entity.ReservationProductJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReservationProductListResponseJson(
    val paging: PagingJson,
    val reservations_products: List<ReservationProductJson>
)
