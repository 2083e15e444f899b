/*
 * Reads and writes the {"poll": {...}} envelope and hands the inner object to the PollJson adapter
 * obtained from Moshi. fromJson stores the last poll value, skips every other key, and after
 * endObject fails if poll was never seen. toJson writes only that key.
 */
package com.mitanix.component_poll.data.json.response

import com.mitanix.component_poll.data.json.entity.PollJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePollResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePollResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("poll")
    private val pollAdapter: JsonAdapter<PollJson> =
        moshi.adapter(PollJson::class.java, emptySet(), "poll")

    override fun fromJson(reader: JsonReader): CreatePollResponseJson {
        var poll: PollJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "poll": null throws here with an unexpected-null error, which is a
                // different error from an absent key.
                0 -> poll = pollAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll", "poll", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body such as {"status":"ok"} leaves poll null and fails here with missingProperty.
        return CreatePollResponseJson(
            poll = poll ?: throw Util.missingProperty("poll", "poll", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatePollResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("poll")
        pollAdapter.toJson(writer, value_.poll)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreatePollResponseJson)"
}
