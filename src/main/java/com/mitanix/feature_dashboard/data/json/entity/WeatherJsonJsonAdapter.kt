/*
 * Converts WeatherJson to and from JSON with Moshi, reading temperature, text and url in any
 * order. The object is rejected if any of the three is null or absent. fromJson collects values in
 * local nullables until endObject and then builds the result, and toJson writes the three keys in
 * a fixed order.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [WeatherJson].
 */
public class WeatherJsonJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherJson>() {
  /**
   * This order gives the indexes 0 to 2 used by the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("temperature", "text", "url")

  /**
   * The non-null Int type means a JSON null temperature is rejected rather than stored.
   */
  private val temperatureAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "temperature")

  /**
   * This adapter is shared by text and url.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun fromJson(reader: JsonReader): WeatherJson {
    var temperature: Int? = null
    var text: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> temperature = temperatureAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("temperature", "temperature", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        // url is read through stringAdapter, so it is a required string like text.
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"temperature":-3,"text":"snow"} reaches this point with url still null and
    // fails with missingProperty for url.
    return WeatherJson(
        temperature = temperature ?: throw Util.missingProperty("temperature", "temperature",
            reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: WeatherJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("temperature")
    temperatureAdapter.toJson(writer, value.temperature)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * 33 = 21 for the prefix + 11 for "WeatherJson" + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WeatherJson").append(')')
  }
}
