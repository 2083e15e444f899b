/*
 * Converts between a JSON object with the keys name, company, image and quote and an
 * AboutArchitectJson. One Moshi string adapter handles the three text fields, and an ImageJson
 * adapter handles image. fromJson walks the object key by key, matches each key against options by
 * index, and discards any other key along with its value. A key that never appears stays null, so
 * every property of the result may be null. toJson writes all four keys in a fixed order, whatever
 * their values.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AboutArchitectJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AboutArchitectJson>() {
  /**
   * selectName returns a key's position in this list, so this order must match the 0 to 3 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "company", "image",
      "quote")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val imageAdapter: JsonAdapter<ImageJson> = moshi.adapter(ImageJson::class.java,
      emptySet(), "image")

  override fun toString(): String {
    // A capacity of 40 is the exact length of the result: 21 characters for the prefix with its
    // opening parenthesis, 18 for the type name and 1 for the closing parenthesis.
    val sb = StringBuilder(40)
    sb.append("GeneratedJsonAdapter(").append("AboutArchitectJson").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): AboutArchitectJson {
    var name: String? = null
    var company: String? = null
    var image: ImageJson? = null
    var quote: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> company = stringAdapter.fromJson(reader)
        2 -> image = imageAdapter.fromJson(reader)
        3 -> quote = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AboutArchitectJson(
        name = name,
        company = company,
        image = image,
        quote = quote
    )
  }

  override fun toJson(writer: JsonWriter, value: AboutArchitectJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("company")
    stringAdapter.toJson(writer, value.company)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.name("quote")
    stringAdapter.toJson(writer, value.quote)
    writer.endObject()
  }
}
