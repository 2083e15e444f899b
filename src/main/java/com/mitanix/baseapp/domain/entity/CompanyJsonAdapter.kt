/*
 * Converts Company to and from a JSON object whose thirteen keys follow the constructor's
 * parameter order. fromJson gathers values into locals in whatever order the keys arrive and skips
 * unknown names. It then builds the Company in one constructor call. toJson writes the same keys
 * in the order of options.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyJsonAdapter(moshi: Moshi) : JsonAdapter<Company>() {
  /**
   * Here uuid sits at index 1 and content at 12, so the branch numbers below differ from
   * CompanyDetailJsonAdapter's for the same key names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
          "uuid",
          "name",
          "annotation",
          "image",
          "location",
          "category",
          "phone",
          "url",
          "email",
          "facebook",
          "linkedin",
          "content")
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
  /**
   * Serves uuid and the nine other nullable text fields. A JSON null is stored as null without
   * error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "uuid")
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "name")
  private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
          "image")
  
  override fun fromJson(reader: JsonReader): Company {
    reader.beginObject()
    var id: Long? = null
    var uuid: String? = null
    var name: String? = null
    var annotation: String? = null
    var image: Image? = null
    var location: String? = null
    var category: String? = null
    var phone: String? = null
    var url: String? = null
    var email: String? = null
    var facebook: String? = null
    var linkedin: String? = null
    var content: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id or name throws unexpectedNull at once. An absent key survives the
          // loop and fails later in the constructor call through missingProperty.
          id = (idAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("id", "id",
                  reader))
        }
        1 -> {
          uuid = (stringAdapter.fromJson(reader))
        }
        2 -> {
          name = (nameAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("name", "name", reader))
        }
        3 -> {
          annotation = (stringAdapter.fromJson(reader))
        }
        4 -> {
          image = (imageAdapter.fromJson(reader))
        }
        5 -> {
          location = (stringAdapter.fromJson(reader))
        }
        6 -> {
          category = (stringAdapter.fromJson(reader))
        }
        7 -> {
          phone = (stringAdapter.fromJson(reader))
        }
        8 -> {
          url = (stringAdapter.fromJson(reader))
        }
        9 -> {
          email = (stringAdapter.fromJson(reader))
        }
        10 -> {
          facebook = (stringAdapter.fromJson(reader))
        }
        11 -> {
          linkedin = (stringAdapter.fromJson(reader))
        }
        12 -> {
          content = (stringAdapter.fromJson(reader))
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the unrecognised key's entire value, including nested objects or
          // arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every argument is passed explicitly, with unread optional fields as null, so defaults
    // declared on Company are not used.
    return Company(
      id ?: throw Util.missingProperty("id", "id", reader),
      uuid,
      name ?: throw Util.missingProperty("name", "name", reader),
      annotation,
      image,
      location,
      category,
      phone,
      url,
      email,
      facebook,
      linkedin,
      content
    )
  }

  /**
   * A null Company is rejected rather than written as JSON null; nullSafe wrapping handles that
   * case.
   */
  override fun toJson(writer: JsonWriter, value_: Company?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("annotation")
    stringAdapter.toJson(writer, value_.annotation)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("facebook")
    stringAdapter.toJson(writer, value_.facebook)
    writer.name("linkedin")
    stringAdapter.toJson(writer, value_.linkedin)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Company").append(')')
  }
}
