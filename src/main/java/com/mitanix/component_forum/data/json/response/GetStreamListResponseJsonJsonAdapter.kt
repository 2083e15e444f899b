/*
 * Converts between GetStreamListResponseJson and a JSON object holding "paging" and
 * "stream_items", passing each value to an adapter obtained from Moshi at construction. fromJson
 * reads keys until the object closes, skips unknown ones and builds the result only after
 * endObject. toJson always writes both keys in the same order. Both properties are required and
 * non-null.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_forum.data.json.entity.StreamItemJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetStreamListResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetStreamListResponseJson>() {
    /**
     * The position of each name sets the index that selectName returns: 0 is "paging" and 1 is
     * "stream_items".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paging",
            "stream_items")

    private val pagingJsonAdapter: JsonAdapter<PagingJson> = moshi.adapter(PagingJson::class.java,
            emptySet(), "paging")

    /**
     * Types.newParameterizedType keeps StreamItemJson as the element type, which List::class.java
     * alone does not carry.
     */
    private val streamItemsAdapter: JsonAdapter<List<StreamItemJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StreamItemJson::class.java),
            emptySet(), "stream_items")

    override fun fromJson(reader: JsonReader): GetStreamListResponseJson {
        var paging: PagingJson? = null
        var streamItems: List<StreamItemJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A matched name is consumed. On -1 the name is still unread, so skipName must run
            // before skipValue. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once. An absent key fails later, in
                // missingProperty.
                0 -> paging = pagingJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging",
                        "paging", reader)
                1 -> streamItems = streamItemsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("stream_items", "stream_items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetStreamListResponseJson(
                paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
                stream_items = streamItems ?: throw Util.missingProperty("stream_items",
                        "stream_items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetStreamListResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paging")
        pagingJsonAdapter.toJson(writer, value.paging)
        writer.name("stream_items")
        streamItemsAdapter.toJson(writer, value.stream_items)
        writer.endObject()
    }

    /**
     * The capacity of 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for the type name
     * and 1 for ')'.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GetStreamListResponseJson").append(')')
    }
}
