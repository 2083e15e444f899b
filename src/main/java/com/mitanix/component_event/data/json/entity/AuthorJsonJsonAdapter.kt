/*
 * Reads and writes AuthorJson as a JSON object through Moshi. fromJson walks the object's names
 * and matches each one against the options table by index. It hands each value to the adapter for
 * its type and keeps the results in locals until the object ends. Only then is AuthorJson built,
 * so a missing id, email, name, surname or company is reported after the whole object has been
 * read. toJson writes all sixteen names in the same order as the options table.
 */
package com.mitanix.component_event.data.json.entity

import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.CompanyJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.data.json.entity.LocationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthorJson>() {
  /**
   * Each name's position here is the index that selectName returns and that the when in fromJson
   * matches, e.g. "image" is 11 and "company" is 12. Inserting or reordering a name shifts every
   * later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email",
      "secondary_email", "prefix", "name", "surname", "suffix", "phone", "address", "language",
      "gender", "image", "company", "location", "building", "profession")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Typed as non-null, yet its fromJson can still yield null for a JSON null, which is why each
   * required string read is followed by an unexpectedNull throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Same String type as stringAdapter but kept nullable, for optional fields where a JSON null is
   * stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "secondary_email")

  private val addressJsonAdapter: JsonAdapter<AddressJson?> =
      moshi.adapter(AddressJson::class.java, emptySet(), "address")

  private val imageJsonAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
      emptySet(), "image")

  private val companyJsonAdapter: JsonAdapter<CompanyJson?> =
      moshi.adapter(CompanyJson::class.java, emptySet(), "company")

  /**
   * Shared by both the location and building fields, which have the same type.
   */
  private val locationJsonAdapter: JsonAdapter<LocationJson?> =
      moshi.adapter(LocationJson::class.java, emptySet(), "location")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AuthorJson").append(')') }

  public override fun fromJson(reader: JsonReader): AuthorJson {
    var id: Long? = null
    var email: String? = null
    var secondaryEmail: String? = null
    var prefix: String? = null
    var name: String? = null
    var surname: String? = null
    var suffix: String? = null
    var phone: String? = null
    var address: AddressJson? = null
    var language: String? = null
    var gender: String? = null
    var image: ImageJson? = null
    var company: CompanyJson? = null
    var location: LocationJson? = null
    var building: LocationJson? = null
    var profession: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails here with unexpectedNull; a key that never
        // appears fails later with missingProperty. If a key repeats, the last value read wins.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
        2 -> secondaryEmail = nullableStringAdapter.fromJson(reader)
        3 -> prefix = nullableStringAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        5 -> surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname", "surname",
            reader)
        6 -> suffix = nullableStringAdapter.fromJson(reader)
        7 -> phone = nullableStringAdapter.fromJson(reader)
        8 -> address = addressJsonAdapter.fromJson(reader)
        9 -> language = nullableStringAdapter.fromJson(reader)
        10 -> gender = nullableStringAdapter.fromJson(reader)
        11 -> image = imageJsonAdapter.fromJson(reader)
        // Although its adapter is declared nullable, company is required: a JSON null here throws,
        // as does its absence at construction.
        12 -> company = companyJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
            "company", reader)
        13 -> location = locationJsonAdapter.fromJson(reader)
        14 -> building = locationJsonAdapter.fromJson(reader)
        15 -> profession = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after endObject, because a field's absence can be known only once every name has
    // been seen; optional fields that never appeared stay null.
    return AuthorJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        secondary_email = secondaryEmail,
        prefix = prefix,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
        suffix = suffix,
        phone = phone,
        address = address,
        language = language,
        gender = gender,
        image = image,
        company = company ?: throw Util.missingProperty("company", "company", reader),
        location = location,
        building = building,
        profession = profession
    )
  }

  /**
   * The output always carries all sixteen names, optional ones included, in options-table order;
   * what is written for a null optional value is left to the delegate adapter and the writer.
   */
  public override fun toJson(writer: JsonWriter, value_: AuthorJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("secondary_email")
    nullableStringAdapter.toJson(writer, value_.secondary_email)
    writer.name("prefix")
    nullableStringAdapter.toJson(writer, value_.prefix)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("surname")
    stringAdapter.toJson(writer, value_.surname)
    writer.name("suffix")
    nullableStringAdapter.toJson(writer, value_.suffix)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("address")
    addressJsonAdapter.toJson(writer, value_.address)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("image")
    imageJsonAdapter.toJson(writer, value_.image)
    writer.name("company")
    companyJsonAdapter.toJson(writer, value_.company)
    writer.name("location")
    locationJsonAdapter.toJson(writer, value_.location)
    writer.name("building")
    locationJsonAdapter.toJson(writer, value_.building)
    writer.name("profession")
    nullableStringAdapter.toJson(writer, value_.profession)
    writer.endObject()
  }
}
