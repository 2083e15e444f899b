/*
 * Converts CreatePollAnswerRequestJson to and from {"answer_id": n} using Moshi's Long adapter.
 * fromJson keeps answer_id across the key loop and builds the object only after endObject. toJson
 * writes that one key.
 */
package com.mitanix.component_poll.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePollAnswerRequestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CreatePollAnswerRequestJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answer_id")
    /**
     * The Long adapter reads JSON numbers as long values, so a fractional value such as 3.5 is
     * rejected rather than cut off.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "answer_id")

    override fun fromJson(reader: JsonReader): CreatePollAnswerRequestJson {
        var answer_id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null answer_id throws at once, so the Long? local holds null only while the
                // key has not been seen yet.
                0 -> answer_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer_id", "answer_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both {} and {"other":1} end with answer_id still null and throw missingProperty here.
        return CreatePollAnswerRequestJson(
            answer_id = answer_id ?: throw Util.missingProperty("answer_id", "answer_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatePollAnswerRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer_id")
        longAdapter.toJson(writer, value_.answer_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreatePollAnswerRequestJson)"
}
