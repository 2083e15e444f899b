/*
 * List of canteens; canteens is required, while paging defaults to null when its key is absent.
 */
package com.mitanix.component_canteen.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_canteen.data.json.entity.CanteenJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCanteenListResponseJson(
    val paging: PagingJson? = null,
    val canteens: List<CanteenJson>
)
