/*
 * Reads and writes the {"polls": [...]} envelope and delegates the array to a List<PollJson>
 * adapter obtained from Moshi. fromJson keeps the last polls value, skips any other key, and after
 * endObject throws if polls was missing. toJson writes only that key.
 */
package com.mitanix.component_poll.data.json.response

import com.mitanix.component_poll.data.json.entity.PollJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPollsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetPollsResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("polls")
    /**
     * The parameterized List<PollJson> type makes Moshi return a list adapter that parses each
     * element with the PollJson adapter.
     */
    private val pollsAdapter: JsonAdapter<List<PollJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PollJson::class.java), emptySet(), "polls")

    override fun fromJson(reader: JsonReader): GetPollsResponseJson {
        var polls: List<PollJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "polls": null throws here, while "polls": [] gives an empty list.
                0 -> polls = pollsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("polls", "polls", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check comes after endObject, so any unknown keys have already been
        // skipped by then.
        return GetPollsResponseJson(
            polls = polls ?: throw Util.missingProperty("polls", "polls", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPollsResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("polls")
        pollsAdapter.toJson(writer, value_.polls)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetPollsResponseJson)"
}
