/*
 * Converts UserAgreementJson to and from JSON. fromJson reads type through a String adapter and
 * is_valid through a Boolean adapter, skips unknown names, and builds the result once the object
 * ends. Both fields must be present and non-null, or it throws. toJson writes type and then
 * is_valid.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAgreementJsonJsonAdapter(moshi: Moshi) : JsonAdapter<UserAgreementJson>() {
    /**
     * selectName returns the index into this list: 0 for type and 1 for is_valid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "is_valid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "is_valid")

    override fun fromJson(reader: JsonReader): UserAgreementJson {
        var type: String? = null
        var is_valid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // A JSON null for is_valid throws rather than defaulting to false.
                1 -> is_valid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_valid", "is_valid", reader)
                -1 -> {
                    // Names outside the list are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"type":"terms"} throws on is_valid because that name never appeared.
        return UserAgreementJson(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            is_valid = is_valid ?: throw Util.missingProperty("is_valid", "is_valid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserAgreementJson?) {
        // A null UserAgreementJson throws instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("is_valid")
        booleanAdapter.toJson(writer, value_.is_valid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserAgreementJson)"
}
