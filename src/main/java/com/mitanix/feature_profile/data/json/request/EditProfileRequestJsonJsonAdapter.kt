/*
 * Converts EditProfileRequestJson to and from an object with a single "user" key, and hands the
 * nested value to Moshi's UserJson adapter. The user is required. fromJson throws if the key holds
 * null, and throws again after the loop if the key never appeared, so a decoded request always has
 * a user. Unknown keys are skipped.
 */
package com.mitanix.feature_profile.data.json.request

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class EditProfileRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EditProfileRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userAdapter: JsonAdapter<UserJson> = moshi.adapter(UserJson::class.java, emptySet(),
      "user")

  override fun fromJson(reader: JsonReader): EditProfileRequestJson {
    var user: UserJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, and the error reports both the property name and the JSON
        // name.
        0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EditProfileRequestJson(
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditProfileRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    // user cannot be null here, so no null check is needed before delegating.
    userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  /**
   * 44 = 21 prefix characters + 22 for the type name + 1.
   */
  override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EditProfileRequestJson").append(')')
      }
}
