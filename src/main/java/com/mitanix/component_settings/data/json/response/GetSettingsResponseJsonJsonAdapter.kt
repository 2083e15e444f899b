/*
 * Converts a response object with a single required "data" key to and from
 * GetSettingsResponseJson, delegating the nested value to the SettingsDataResponseJson adapter.
 * fromJson ignores unknown keys. It fails both when "data" is explicitly null and when the key is
 * absent.
 */
package com.mitanix.component_settings.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetSettingsResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSettingsResponseJson>() {
  /**
   * Index 0 is "data". Every other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val settingsDataResponseJsonAdapter: JsonAdapter<SettingsDataResponseJson> =
      moshi.adapter(SettingsDataResponseJson::class.java, emptySet(), "data")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GetSettingsResponseJson").append(')')
  }

  override fun fromJson(reader: JsonReader): GetSettingsResponseJson {
    var data: SettingsDataResponseJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = settingsDataResponseJsonAdapter.fromJson(reader)
          // An explicit JSON null fails at once, at the reader's current position, instead of
          // waiting until the end of the object.
          if (data == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetSettingsResponseJson(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetSettingsResponseJson?) {
    // Rejects a null response object; the nested data field is written through its adapter as is.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    settingsDataResponseJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
