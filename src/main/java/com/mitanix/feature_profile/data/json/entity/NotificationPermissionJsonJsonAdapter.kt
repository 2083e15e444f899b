/*
 * Reads and writes NotificationPermissionJson with Moshi's streaming API. fromJson walks the
 * object once and matches keys by index against options. Every field is nullable, so keys that are
 * missing or null stay null, and unknown keys are skipped. toJson writes the three keys in fixed
 * order, and whether null values appear depends on the writer's serializeNulls setting.
 */
package com.mitanix.feature_profile.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NotificationPermissionJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationPermissionJson>() {
  /**
   * The indices 0 uuid, 1 enabled and 2 name must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "enabled", "name")

  /**
   * One adapter serves both uuid and name, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * The object type selects Moshi's null-safe Boolean adapter, so a JSON null reads as null
   * instead of failing.
   */
  private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabled")

  override fun fromJson(reader: JsonReader): NotificationPermissionJson {
    var uuid: String? = null
    var enabled: Boolean? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = nullableStringAdapter.fromJson(reader)
        1 -> enabled = enabledAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Once skipName has consumed the key, its value must also be consumed, or the next
          // selectName would land on a value instead of a name.
          reader.skipValue()
        }
      }
    }
    // Fails if the reader is not at the closing brace of this object.
    reader.endObject()
    return NotificationPermissionJson(
        uuid = uuid,
        enabled = enabled,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationPermissionJson?) {
    if (value_ == null) {
      // A null top-level value is rejected, and callers must wrap the adapter with nullSafe to
      // allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("enabled")
    enabledAdapter.toJson(writer, value_.enabled)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * The capacity 48 is the 21-character prefix plus the 26-character type name plus 1.
   */
  override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NotificationPermissionJson").append(')')
      }
}
