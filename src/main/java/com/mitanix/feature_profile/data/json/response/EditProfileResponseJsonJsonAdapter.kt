/*
 * Converts between EditProfileResponseJson and a JSON object holding one required user key,
 * passing the inner object to the UserJson adapter that Moshi supplies. fromJson reads keys in any
 * order, keeps the last user value and skips everything else. It throws on a null user at once and
 * on a missing one after the object closes. toJson writes back the single user key.
 */
package com.mitanix.feature_profile.data.json.response

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditProfileResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<EditProfileResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")
    /**
     * Resolved once when this adapter is built and reused for every read and write.
     */
    private val valueAdapter: JsonAdapter<UserJson> = moshi.adapter(UserJson::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): EditProfileResponseJson {
        var user: UserJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null user throws here, naming user both as the property and as the JSON key.
                0 -> user = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped with their values, so server additions are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EditProfileResponseJson(
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditProfileResponseJson?) {
        if (value_ == null) {
            // Null values are refused; nullSafe() must wrap this adapter to write them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        valueAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EditProfileResponseJson)"
}
