/*
 * Moshi adapter that reads and writes LicensePlateJson as a JSON object with the keys
 * license_plate, default and uuid. fromJson matches each key against the options table and leaves
 * any absent field null. toJson writes all three keys every time.
 */
package com.mitanix.component_parking.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "ClassName")
class LicensePlateJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LicensePlateJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("license_plate",
      "default", "uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "license_plate")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")

  override fun fromJson(reader: JsonReader): LicensePlateJson  {
    var license_plate: String? = null
    var default: Boolean? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, so the branch
      // numbers must follow the option order. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> license_plate = stringAdapter.fromJson(reader)
        1 -> default = booleanAdapter.fromJson(reader)
        2 -> uuid = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LicensePlateJson(
        license_plate = license_plate,
        default = default,
        uuid = uuid)
  }

  /**
   * A null object always throws here instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, json: LicensePlateJson?) {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license_plate")
    stringAdapter.toJson(writer, json.license_plate)
    writer.name("default")
    booleanAdapter.toJson(writer, json.default)
    writer.name("uuid")
    stringAdapter.toJson(writer, json.uuid)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact length of GeneratedJsonAdapter(LicensePlateJson): 21 + 16 + 1
   * characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LicensePlateJson").append(')') }
}
