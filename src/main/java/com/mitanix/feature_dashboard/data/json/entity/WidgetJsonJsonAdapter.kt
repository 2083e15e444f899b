/*
 * Converts WidgetJson to and from JSON with Moshi. name is a required non-null string, while
 * layout is optional and stays null when it is missing or null. Keys may come in any order, and
 * unknown keys are skipped.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [WidgetJson].
 */
public class WidgetJsonJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetJson>() {
  /**
   * Index 0 is name and index 1 is layout in the branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "layout")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val layoutAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "layout")

  public override fun fromJson(reader: JsonReader): WidgetJson {
    var name: String? = null
    var layout: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // A null or missing layout is accepted and passed on as null.
        1 -> layout = layoutAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WidgetJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        layout = layout
    )
  }

  /**
   * Writes both keys and hands a null layout to the writer as it is.
   */
  public override fun toJson(writer: JsonWriter, value: WidgetJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("layout")
    layoutAdapter.toJson(writer, value.layout)
    writer.endObject()
  }

  /**
   * 32 = 21 for the prefix + 10 for "WidgetJson" + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WidgetJson").append(')')
  }
}
