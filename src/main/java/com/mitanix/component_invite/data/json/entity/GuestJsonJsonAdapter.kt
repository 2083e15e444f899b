/*
 * A Moshi adapter for GuestJson, which has nine fields, of which only id is declared non-null.
 * fromJson reads fields in any order and skips unknown names. It throws as soon as id arrives as
 * JSON null, and it clears bit n of a mask when the field at options index n is read. With all
 * nine present it builds GuestJson directly; otherwise the cached default-arguments constructor
 * supplies defaults for absent fields. toJson writes all nine names in a fixed order.
 */
package com.mitanix.component_invite.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GuestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "surname",
      "fullname", "email", "status", "language", "trusted", "is_trusted_path")

  /**
   * Both string adapters come from the same Moshi lookup and differ only in declared type. So id's
   * null check has to be done by hand in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by trusted and is_trusted_path; it can return null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "trusted")

  @Volatile
  private var constructorCache: Constructor<GuestJson>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GuestJson").append(')') }

  override fun fromJson(reader: JsonReader): GuestJson {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var surname: String? = null
    var fullname: String? = null
    var email: String? = null
    var status: String? = null
    var language: String? = null
    var trusted: Boolean? = null
    var is_trusted_path: Boolean? = null
    // A cleared bit marks a property read from the JSON; set bits get the constructor's default.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A JSON null for id fails here with the field name and reader path. If id is absent
          // altogether, this check never runs: its bit stays set and the reflective path below is
          // taken.
          if (id == null) {
            throw Util.unexpectedNull("id", "id",
                reader)
          }
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          surname = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          fullname = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          trusted = booleanAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          is_trusted_path = booleanAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has the low nine bits cleared, one bit per field. Example: a guest without a
    // language key leaves bit 6 set, giving mask 0xfffffe40, so the reflective path runs.
    if (mask == 0xfffffe00.toInt()) {
      // id!! holds here because a full mask means id was read, and a null id has already thrown.
      return GuestJson(
        id = id!!,
        name = name,
        surname = surname,
        fullname = fullname,
        email = email,
        status = status,
        language = language,
        trusted = trusted,
        is_trusted_path = is_trusted_path
      )
    }
    // The parameter list mirrors the nine fields plus the Int mask and the marker. A mismatch with
    // GuestJson's declaration fails at runtime in getDeclaredConstructor.
    val localConstructor: Constructor<GuestJson> = this.constructorCache ?:
        GuestJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // Fields that were not read are passed as null, and the constructor substitutes defaults
    // wherever the matching mask bit is set.
    return localConstructor.newInstance(
        id,
        name,
        surname,
        fullname,
        email,
        status,
        language,
        trusted,
        is_trusted_path,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, json: GuestJson?) {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written before its value. When the value is null, Moshi's writer drops the pair
    // unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, json.id)

    writer.name("name")
    nullableStringAdapter.toJson(writer, json.name)

    writer.name("surname")
    nullableStringAdapter.toJson(writer, json.surname)

    writer.name("fullname")
    nullableStringAdapter.toJson(writer, json.fullname)

    writer.name("email")
    nullableStringAdapter.toJson(writer, json.email)

    writer.name("status")
    nullableStringAdapter.toJson(writer, json.status)

    writer.name("language")
    nullableStringAdapter.toJson(writer, json.language)

    writer.name("trusted")
    booleanAdapter.toJson(writer, json.trusted)

    writer.name("is_trusted_path")
    booleanAdapter.toJson(writer, json.is_trusted_path)

    writer.endObject()
  }
}
