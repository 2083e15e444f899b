/*
 * One page of events; paging and events are both required, and an empty events list is accepted.
 */
package com.mitanix.component_event.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_event.data.json.entity.EventJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetEventListResponseJson(
    val paging: PagingJson,
    val events: List<EventJson>
)
