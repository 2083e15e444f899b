/*
 * Reads and writes the building JSON object (name, address, gallery, description) as an
 * AboutBuildingJson. The text keys share one string adapter, and gallery goes through a
 * List<ImageJson> adapter taken from the same Moshi instance. Decoding fills local variables as
 * keys arrive in any order and skips keys it does not recognise. It builds the result only after
 * endObject, so an absent key simply yields null.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AboutBuildingJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AboutBuildingJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address", "gallery",
      "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Types.newParameterizedType builds the List<ImageJson> type at runtime, because
   * List::class.java on its own carries no element type.
   */
  private val galleryAdapter: JsonAdapter<List<ImageJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(), "gallery")

  override fun toString(): String {
    val sb = StringBuilder(39)
    sb.append("GeneratedJsonAdapter(").append("AboutBuildingJson").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): AboutBuildingJson {
    var name: String? = null
    var address: String? = null
    var gallery: List<ImageJson>? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key occurs twice in the input, the later value overwrites the earlier one, so the
        // last occurrence wins.
        0 -> name = stringAdapter.fromJson(reader)
        1 -> address = stringAdapter.fromJson(reader)
        2 -> gallery = galleryAdapter.fromJson(reader)
        3 -> description = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AboutBuildingJson(
        name = name,
        address = address,
        gallery = gallery,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: AboutBuildingJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("gallery")
    galleryAdapter.toJson(writer, value.gallery)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
