/*
 * Converts CompanyDetail to and from a JSON object with thirteen keys. Keys are read in any order
 * into locals, and the constructor is then called once with all thirteen values. Only id and name
 * are required: a JSON null for either fails while reading, and a missing key fails when the
 * object is built. Every other key may be absent or null and is then passed as null.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CompanyDetailJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyDetail>() {
  /**
   * Each key's position here is the number matched in fromJson's when branches, so reordering this
   * list requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
          "id",
          "name",
          "annotation",
          "content",
          "location",
          "category",
          "image",
          "locations",
          "phone",
          "url",
          "email",
          "facebook",
          "linkedin")
  
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
  
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "name")
  
  /**
   * Shared by the nine optional text fields. name reads through nameAdapter instead and is
   * null-checked.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
          emptySet(), "annotation")
  
  private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java, emptySet(),
          "image")
  
  /**
   * The parameterized List<Location> type makes Moshi supply an adapter that reads each array
   * element as a Location.
   */
  private val locationsAdapter: JsonAdapter<List<Location>?> = moshi.adapter(Types.newParameterizedType(
          List::class.java, Location::class.java), emptySet(), "locations")
  
  override fun fromJson(reader: JsonReader): CompanyDetail {
    reader.beginObject()
    var id: Long? = null
    var name: String? = null
    var annotation: String? = null
    var content: String? = null
    var location: String? = null
    var category: String? = null
    var image: Image? = null
    var locations: List<Location>? = null
    var phone: String? = null
    var url: String? = null
    var email: String? = null
    var facebook: String? = null
    var linkedin: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If a key appears twice, the later value overwrites the earlier one, here and in every
          // other branch.
          id = (idAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("id", "id", reader))
        }
        1 -> {
          name = (nameAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("name", "name", reader))
        }
        2 -> {
          annotation = (stringAdapter.fromJson(reader))
          
        }
        3 -> {
          content = (stringAdapter.fromJson(reader))
        }
        4 -> {
          location = (stringAdapter.fromJson(reader))
          
        }
        5 -> {
          category = (stringAdapter.fromJson(reader))
          
        }
        6 -> {
          image = (imageAdapter.fromJson(reader))
          
        }
        7 -> {
          locations = (locationsAdapter.fromJson(reader))
          
        }
        8 -> {
          phone = (stringAdapter.fromJson(reader))
          
        }
        9 -> {
          url = (stringAdapter.fromJson(reader))
          
        }
        10 -> {
          email = (stringAdapter.fromJson(reader))
          
        }
        11 -> {
          facebook = (stringAdapter.fromJson(reader))
          
        }
        12 -> {
          linkedin = (stringAdapter.fromJson(reader))
          
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After skipName has consumed an unrecognised name, this discards its value however
          // deeply nested, keeping the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent optional keys are passed as explicit nulls to the primary constructor, so this
    // adapter applies no default values declared on CompanyDetail.
    return CompanyDetail(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            annotation,
            content,
            location,
            category,
            image,
            locations,
            phone,
            url,
            email,
            facebook,
            linkedin
    )
  }

  /**
   * Rejects a null value; wrap with nullSafe for nullable output. Writes all thirteen keys in the
   * order of options and passes null properties on to their adapters.
   */
  override fun toJson(writer: JsonWriter, value_: CompanyDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("annotation")
    stringAdapter.toJson(writer, value_.annotation)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("locations")
    locationsAdapter.toJson(writer, value_.locations)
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
    writer.endObject()
  }

  /**
   * The capacity argument only presizes the builder for the fixed label naming the adapted type.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("CompanyDetail")
      .append(')')
  }
}
