/*
 * Holds one page of stream_items together with its PagingJson; both keys are required, though the
 * list may be empty.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_forum.data.json.entity.StreamItemJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStreamListResponseJson(
    val paging: PagingJson,
    val stream_items: List<StreamItemJson>
)
