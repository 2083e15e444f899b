/*
 * Converts between a JSON object holding a single required "status" field and
 * CreateUserVerificationResponseJson. The status value itself is handled by whatever adapter the
 * Moshi instance supplies for VerificationStatusJson. Reading accepts any key order and ignores
 * unknown keys, while writing emits exactly one field.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.feature_auth.data.json.entity.VerificationStatusJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateUserVerificationResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateUserVerificationResponseJson>() {
    /**
     * Precomputed key table: selectName returns 0 for "status" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val verificationStatusJsonAdapter: JsonAdapter<VerificationStatusJson> =
        moshi.adapter(VerificationStatusJson::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): CreateUserVerificationResponseJson {
        reader.beginObject()
        // Stays null until the key is seen, so a missing key is caught after the loop; if the key
        // repeats, the last value wins.
        var status: VerificationStatusJson? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value both, so extra server fields don't
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected here, which is reported differently from a key
                // that is absent altogether.
                0 -> status = verificationStatusJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        // The closing brace must be consumed before returning, so the reader sits after this
        // object for any enclosing adapter.
        reader.endObject()
        return CreateUserVerificationResponseJson(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreateUserVerificationResponseJson?
    ) {
        // Null can't be written directly; callers that need null output use this adapter's
        // nullSafe wrapper.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        verificationStatusJsonAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(CreateUserVerificationResponseJson)"
}
