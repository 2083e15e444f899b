/*
 * Converts AgreementJson to and from JSON, using separate non-null and nullable String adapters so
 * that each declared type matches its property. Keys may arrive in any order. type must be present
 * and non-null, content may be missing or null, and unknown keys are skipped.
 */
package com.mitanix.feature_auth.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgreementJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")
    /**
     * Both String adapters come from the same Moshi lookup; only the declared Kotlin type differs,
     * and that type decides whether the result is checked for null below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): AgreementJson {
        var type: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"content":"x"} leaves type null, so construction throws
                // missingProperty, while {"type":null} throws unexpectedNull right here.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> content = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AgreementJson(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value_: AgreementJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AgreementJson)"
}
