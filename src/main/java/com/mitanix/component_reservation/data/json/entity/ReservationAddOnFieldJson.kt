/*
 * Reservation add-on field that can nest more fields of its own type through fields, forming a
 * tree.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationAddOnFieldJson(
    val id: Int,
    val label: String?,
    val type: String?,
    val fields: List<ReservationAddOnFieldJson>?
)
