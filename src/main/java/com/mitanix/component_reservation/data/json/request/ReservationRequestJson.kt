/*
 * Request body in which the dates and product id are required, while the extra info text and
 * add-on fields default to null.
 */
package com.mitanix.component_reservation.data.json.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationRequestJson(
    val date_from: String,
    val date_to: String,
    val reservations_product_id: Long,
    val additional_info_text: String? = null,
    val fields: List<CreateEditReservationAddOnFieldJson>? = null
)
