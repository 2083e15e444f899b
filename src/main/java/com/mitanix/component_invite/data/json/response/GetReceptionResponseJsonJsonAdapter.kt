/*
 * Reads and writes the {"receptions": [...]} envelope and delegates the array to a
 * List<ReceptionJson> adapter built once from Moshi. fromJson keeps the last receptions value,
 * discards every other key, and after endObject throws if the key never appeared. toJson writes
 * only that key.
 */
package com.mitanix.component_invite.data.json.response

import com.mitanix.component_invite.data.json.entity.ReceptionJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetReceptionResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetReceptionResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("receptions")
    private val receptionsAdapter: JsonAdapter<List<ReceptionJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReceptionJson::class.java), emptySet(), "receptions")

    override fun fromJson(reader: JsonReader): GetReceptionResponseJson {
        var receptions: List<ReceptionJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares against the precomputed options, so with one option it can
            // return only 0 for receptions or -1 for anything else.
            when (reader.selectName(options)) {
                0 -> receptions = receptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receptions", "receptions", reader)
                -1 -> {
                    // skipName followed by skipValue discards the unmatched pair and leaves the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated receptions key is not rejected, because the later array replaces the earlier
        // one before this check.
        return GetReceptionResponseJson(receptions = receptions ?: throw Util.missingProperty("receptions", "receptions", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GetReceptionResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receptions")
        receptionsAdapter.toJson(writer, value_.receptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetReceptionResponseJson)"
}
