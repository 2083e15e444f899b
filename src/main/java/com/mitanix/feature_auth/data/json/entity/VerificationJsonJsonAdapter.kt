/*
 * Reads and writes VerificationJson: email is required, and the two ids are optional and share one
 * nullable Long adapter. The loop stores each field by its index in options. The constructor call
 * after endObject then enforces that email was seen, while missing ids stay null.
 */
package com.mitanix.feature_auth.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerificationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "company_id", "location_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * javaObjectType requests the boxed Long, whose Moshi adapter returns null for a JSON null
     * instead of failing, which matches the nullable ids.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "company_id")

    override fun fromJson(reader: JsonReader): VerificationJson {
        var email: String? = null
        var company_id: Long? = null
        var location_id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> company_id = nullableLongAdapter.fromJson(reader)
                // location_id reuses the adapter looked up for company_id, since both have the
                // same nullable Long type.
                2 -> location_id = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerificationJson(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            company_id = company_id,
            location_id = location_id
        )
    }

    /**
     * Writes all three keys in a fixed order; a null id is passed to the adapter as null.
     */
    override fun toJson(writer: JsonWriter, value_: VerificationJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("company_id")
        nullableLongAdapter.toJson(writer, value_.company_id)
        writer.name("location_id")
        nullableLongAdapter.toJson(writer, value_.location_id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerificationJson)"
}
