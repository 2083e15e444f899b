/*
 * Reads and writes the body {"enabled": true|false} that ProfileApi.enableNotificationPermissions
 * sends. The flag is required, so fromJson throws when the value is null or the key is absent, and
 * it ignores any other keys. toJson always emits exactly the one key.
 */
package com.mitanix.feature_profile.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class EnableNotificationRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnableNotificationRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  /**
   * Boolean::class.java resolves to the primitive boolean class, unlike the object type used for
   * the nullable flag in NotificationPermissionJson.
   */
  private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  override fun fromJson(reader: JsonReader): EnableNotificationRequestJson {
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null value fails here, before the object is finished.
        0 -> enabled = enabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} throws missingProperty, while {"enabled":false,"x":1} yields enabled =
    // false.
    return EnableNotificationRequestJson(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnableNotificationRequestJson?) {
    if (value_ == null) {
      // Null values are rejected, and nullSafe is needed to allow them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    enabledAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }

  /**
   * 51 = 21 prefix characters + 29 for the type name + 1.
   */
  override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("EnableNotificationRequestJson").append(')')
      }
}
