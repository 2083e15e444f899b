/*
 * Wraps one event; the event key is required and non-null.
 */
package com.mitanix.component_event.data.json.response

import com.mitanix.component_event.data.json.entity.EventJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetEventItemResponseJson(
    val event: EventJson
)
