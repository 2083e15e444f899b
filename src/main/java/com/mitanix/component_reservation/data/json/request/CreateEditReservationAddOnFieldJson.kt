/*
 * An add-on answer keyed by id, with an untyped value; fields nests further answers of the same
 * type.
 */
package com.mitanix.component_reservation.data.json.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateEditReservationAddOnFieldJson(
    val id: Int,
    val value: Any?,
    val fields: List<CreateEditReservationAddOnFieldJson>? = null
)
