/*
 * One lunch menu item; only id is required, price is a Double, and files is a list of images.
 */
package com.mitanix.component_canteen.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LunchMenuJson(
    val id: Long,
    val name: String? = null,
    val price: Double? = null,
    val files: List<ImageJson>? = null,
    val annotation: String? = null
)
