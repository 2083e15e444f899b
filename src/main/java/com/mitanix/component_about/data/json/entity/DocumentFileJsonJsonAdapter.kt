/*
 * Converts a document-file JSON object (id, uuid, url, thumbnail_pattern) to DocumentFileJson and
 * back. id is mandatory and is rejected when it is null or missing. The three string keys are
 * optional, and the bitmask mask0 tracks which of them were present so that absent ones fall back
 * to the class's default values. If all three were present, the constructor is called directly.
 * Otherwise Kotlin's default-arguments constructor is found once by reflection, cached, and
 * invoked with the mask.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentFileJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentFileJson>() {
  @Volatile
  private var constructorRef: Constructor<DocumentFileJson>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "url",
      "thumbnail_pattern")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * One string adapter serves uuid, url and thumbnail_pattern, even though it is requested under
   * the name uuid.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  override fun toString(): String {
    val sb = StringBuilder(38)
    sb.append("GeneratedJsonAdapter(").append("DocumentFileJson").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): DocumentFileJson {
    var id: Long? = null
    var uuid: String? = null
    var url: String? = null
    var thumbnail_pattern: String? = null
    // Bits 1 to 3 stand for uuid, url and thumbnail_pattern in options order; bit 0 belongs to id
    // and stays set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          uuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          thumbnail_pattern = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 to 3 cleared is 0xfffffff1. For example, if url is missing, bit 2 stays set,
    // mask0 is 0xfffffff5 and the reflective branch runs.
    return if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DocumentFileJson(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          uuid = uuid,
          url = url,
          thumbnail_pattern = thumbnail_pattern
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DocumentFileJson> = this.constructorRef ?:
          DocumentFileJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The argument order must match the looked-up signature: id as a primitive long, three
      // strings, the int mask, then null for the marker parameter. Each bit still set in the mask
      // makes that string take its default value.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          uuid,
          url,
          thumbnail_pattern,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DocumentFileJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("thumbnail_pattern")
    stringAdapter.toJson(writer, value.thumbnail_pattern)
    writer.endObject()
  }
}
