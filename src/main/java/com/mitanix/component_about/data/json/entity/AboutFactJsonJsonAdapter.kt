/*
 * Maps a fact JSON object with four string keys (name, unit, value, icon) to AboutFactJson and
 * back, using a single string adapter for all of them. Decoding accepts the keys in any order,
 * drops unknown keys and leaves absent keys null. Encoding always emits the four keys in the order
 * listed in options.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AboutFactJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AboutFactJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "unit", "value", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String {
    val sb = StringBuilder(35)
    sb.append("GeneratedJsonAdapter(").append("AboutFactJson").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): AboutFactJson {
    var name: String? = null
    var unit: String? = null
    var value: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> unit = stringAdapter.fromJson(reader)
        // In toJson, the parameter named value is the whole object, so value.value there means
        // this fact's own value field.
        2 -> value = stringAdapter.fromJson(reader)
        3 -> icon = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, which is why skipName runs first.
          // skipValue then discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AboutFactJson(
        name = name,
        unit = unit,
        value = value,
        icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, value: AboutFactJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("unit")
    stringAdapter.toJson(writer, value.unit)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
