/*
 * Decodes and encodes a page of events with Moshi's streaming API. Both keys are required:
 * fromJson fills locals in whatever order the keys arrive, skips unknown keys, and throws if
 * either ends up unset. toJson always writes paging before events.
 */
package com.mitanix.component_event.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_event.data.json.entity.EventJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetEventListResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetEventListResponseJson>() {
    /**
     * Branch 0 of the when is paging and branch 1 is events, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paging", "events")
    private val pagingAdapter: JsonAdapter<PagingJson> =
        moshi.adapter(PagingJson::class.java, emptySet(), "paging")
    /**
     * newParameterizedType describes List<EventJson>, so Moshi returns a list adapter that decodes
     * each element with the EventJson adapter.
     */
    private val eventsAdapter: JsonAdapter<List<EventJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventJson::class.java), emptySet(), "events")

    override fun fromJson(reader: JsonReader): GetEventListResponseJson {
        var paging: PagingJson? = null
        var events: List<EventJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging", reader)
                // An explicit null for either key throws at once; an empty array gives an empty
                // list.
                1 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"events": []} alone fails at paging, which is checked first.
        return GetEventListResponseJson(
            paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEventListResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetEventListResponseJson)"
}
