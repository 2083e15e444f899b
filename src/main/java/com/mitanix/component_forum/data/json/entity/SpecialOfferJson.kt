/*
 * Holds one special offer as exchanged in JSON: a required id and fourteen nullable properties,
 * including images and a GPS value.
 */
package com.mitanix.component_forum.data.json.entity

import androidx.annotation.Keep
import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SpecialOfferJson(
    val id: Long,
    val name: String?,
    val description: String?,
    val date: String?,
    val date_humanized: String?,
    val place_name: String?,
    val images: List<ImageJson>?,
    val redeem_code: String?,
    val is_used: Boolean?,
    val phone: String?,
    val url: String?,
    val email: String?,
    val facebook: String?,
    val type: String?,
    val gps: GpsJson?

)
