/*
 * Converts a contact JSON object to ContactJson and back. id is a required Long, and the six other
 * keys map to constructor parameters that have default values. While reading, mask0 records which
 * of those six keys were present. Once the object closes, the adapter calls the constructor
 * directly when all six appeared. Otherwise it calls Kotlin's default-arguments constructor by
 * reflection, so absent keys take the class's defaults instead of null. That constructor is looked
 * up once and kept in constructorRef.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactJson>() {
  @Volatile
  private var constructorRef: Constructor<ContactJson>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "profession", "phone", "email", "image")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val imageAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
      emptySet(), "image")

  override fun toString(): String {
    val sb = StringBuilder(33)
    sb.append("GeneratedJsonAdapter(").append("ContactJson").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): ContactJson {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var profession: String? = null
    var phone: String? = null
    var email: String? = null
    var image: ImageJson? = null
    // Starts with all 32 bits set. Each optional key clears its own bit, from name at bit 1
    // through image at bit 6, while bit 0, which belongs to id, is never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          // A JSON null for id fails here, whereas a missing id key fails later through
          // missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null counts as
          // present and overrides the default.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          profession = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          phone = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1 to 6 of -1 leaves 0xffffff81 (low byte 10000001), a value reached only when
    // all six optional keys appeared.
    return if (mask0 == 0xffffff81.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContactJson(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name,
          description = description,
          profession = profession,
          phone = phone,
          email = email,
          image = image
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ContactJson> = this.constructorRef ?:
          ContactJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, ImageJson::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: a primitive long, five strings, an ImageJson,
      // the int mask and null for the marker. Every bit still set makes that parameter take its
      // default. For example, if only phone is missing, mask0 is 0xffffff91, bit 4 stays set and
      // phone gets its default.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          description,
          profession,
          phone,
          email,
          image,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ContactJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("profession")
    stringAdapter.toJson(writer, value.profession)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
