/*
 * Decodes the top-level about document into an AboutJson by handing each of its four keys to a
 * child adapter. about_building goes to the AboutBuildingJson adapter and architect to the
 * AboutArchitectJson adapter, while gallery and facts go to list adapters for ImageJson and
 * AboutFactJson. The child adapters come from the same Moshi instance at construction. Nested
 * values are therefore parsed in one pass over the reader, and each child consumes its whole value
 * before the loop reads the next key. toJson mirrors this, writing the keys in the same order.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AboutJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AboutJson>() {
  /**
   * These are the snake_case JSON names; about_building is also the Kotlin parameter name used
   * when building AboutJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("about_building", "architect",
      "gallery", "facts")

  private val aboutBuildingAdapter: JsonAdapter<AboutBuildingJson> =
      moshi.adapter(AboutBuildingJson::class.java, emptySet(), "about_building")

  private val architectAdapter: JsonAdapter<AboutArchitectJson> =
      moshi.adapter(AboutArchitectJson::class.java, emptySet(), "architect")

  private val galleryAdapter: JsonAdapter<List<ImageJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(), "gallery")

  private val factsAdapter: JsonAdapter<List<AboutFactJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, AboutFactJson::class.java), emptySet(), "facts")

  override fun toString(): String {
    val sb = StringBuilder(31)
    sb.append("GeneratedJsonAdapter(").append("AboutJson").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): AboutJson {
    var aboutBuilding: AboutBuildingJson? = null
    var architect: AboutArchitectJson? = null
    var gallery: List<ImageJson>? = null
    var facts: List<AboutFactJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> aboutBuilding = aboutBuildingAdapter.fromJson(reader)
        1 -> architect = architectAdapter.fromJson(reader)
        2 -> gallery = galleryAdapter.fromJson(reader)
        3 -> facts = factsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the four sections missing from the input is passed as null; no section is required.
    return AboutJson(
        about_building = aboutBuilding,
        architect = architect,
        gallery = gallery,
        facts = facts
    )
  }

  override fun toJson(writer: JsonWriter, value: AboutJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("about_building")
    aboutBuildingAdapter.toJson(writer, value.about_building)
    writer.name("architect")
    architectAdapter.toJson(writer, value.architect)
    writer.name("gallery")
    galleryAdapter.toJson(writer, value.gallery)
    writer.name("facts")
    factsAdapter.toJson(writer, value.facts)
    writer.endObject()
  }
}
