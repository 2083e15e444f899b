/*
 * Converts between EnablePreCallElevatorsResponseJson and a JSON object whose one known key is
 * precall_elevators, reading the flag through Moshi's Boolean adapter. fromJson walks every key,
 * keeps the last precall_elevators value and discards any other key with its value. A null value
 * or an absent key both end in an exception, so the constructor never sees null. toJson writes the
 * flag back under the same key.
 */
package com.mitanix.feature_profile.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnablePreCallElevatorsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<EnablePreCallElevatorsResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("precall_elevators")
    /**
     * Boolean::class.java here is the primitive boolean type, so Moshi supplies its built-in
     * boolean adapter.
     */
    private val valueAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "precall_elevators")

    override fun fromJson(reader: JsonReader): EnablePreCallElevatorsResponseJson {
        var precall_elevators: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate keys overwrite: {"precall_elevators":true,"precall_elevators":false}
                // ends with false.
                0 -> precall_elevators = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("precall_elevators", "precall_elevators", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after endObject, so {} throws missingProperty for precall_elevators.
        return EnablePreCallElevatorsResponseJson(
            precall_elevators = precall_elevators ?: throw Util.missingProperty("precall_elevators", "precall_elevators", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EnablePreCallElevatorsResponseJson?) {
        if (value_ == null) {
            // Null is never written; wrap the adapter with nullSafe() for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("precall_elevators")
        valueAdapter.toJson(writer, value_.precall_elevators)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EnablePreCallElevatorsResponseJson)"
}
