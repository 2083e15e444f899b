/*
 * One canteen; id is required, while name, image and location may be null or absent.
 */
package com.mitanix.component_canteen.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CanteenJson(
    val id: Long,
    val name: String?,
    val image: ImageJson?,
    val location: String?
)
