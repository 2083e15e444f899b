/*
 * Converts GetUserResponseJson to and from a JSON object holding one key, user, whose contents are
 * handled by the UserJson adapter from Moshi. fromJson skips unknown keys and insists on a
 * non-null user; toJson writes that single key.
 */
package com.mitanix.baseapp.data.json.response

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUserResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val userJsonAdapter: JsonAdapter<UserJson> = moshi.adapter(UserJson::class.java,
        emptySet(), "user")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetUserResponseJson").append(')') }


    override fun fromJson(reader: JsonReader): GetUserResponseJson {
        var user: UserJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for user throws unexpectedNull, and a later duplicate key replaces
                // the earlier value.
                0 -> user = this.userJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // user is still null here only if the key never appeared, which throws missingProperty.
        return GetUserResponseJson(
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetUserResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output is always an object, even though it wraps just one field.
        writer.beginObject()
        writer.name("user")
        this.userJsonAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
