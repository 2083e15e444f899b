/*
 * Decodes and encodes the single-event response with Moshi's streaming API, delegating the event
 * object to the EventJson adapter obtained from Moshi. fromJson accepts the keys in any order and
 * ignores unknown ones; toJson writes only the event key.
 */
package com.mitanix.component_event.data.json.response

import com.mitanix.component_event.data.json.entity.EventJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetEventItemResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetEventItemResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event")
    private val eventAdapter: JsonAdapter<EventJson> =
        moshi.adapter(EventJson::class.java, emptySet(), "event")

    override fun fromJson(reader: JsonReader): GetEventItemResponseJson {
        var event: EventJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for event throws here, before the object is finished.
                0 -> event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                -1 -> {
                    // selectName leaves unknown names unread, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no event key appeared at all, missingProperty throws.
        return GetEventItemResponseJson(
            event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetEventItemResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetEventItemResponseJson)"
}
