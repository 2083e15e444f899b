/*
 * A label paired with a language_id, both optional strings.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationLanguageJson(
    val label: String?,
    val language_id: String?
)
