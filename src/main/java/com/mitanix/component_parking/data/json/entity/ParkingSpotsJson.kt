/*
 * Holds parking spot counts as four nullable Longs and is serialized through its generated Moshi
 * adapter.
 */
package com.mitanix.component_parking.data.json.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ParkingSpotsJson (

	var free : Long?,
	var occupied : Long?,
	var reserved : Long?,
	var total : Long?
)
