/*
 * Reads and writes PlaceCategoryJson as a JSON object through Moshi, with id and name required and
 * description allowed to be null or absent. fromJson fills locals from known keys and skips the
 * others; toJson writes all three keys in order.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceCategoryJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceCategoryJson>() {
  /**
   * Indices 0 to 2 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun fromJson(reader: JsonReader): PlaceCategoryJson {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key fails here on an explicit null and, if absent, fails with missingProperty
        // after endObject; a duplicate key keeps its last value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> description = descriptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, nested arrays and objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlaceCategoryJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceCategoryJson?) {
    if (value == null) {
      // Writing null needs this adapter wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * 39 is the length of "GeneratedJsonAdapter(PlaceCategoryJson)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PlaceCategoryJson").append(')')
    }
}
