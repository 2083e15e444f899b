/*
 * Reads and writes the JSON form of a reception record with Moshi. Each child adapter is built
 * once in the constructor and reused. fromJson gathers the seven keys into locals in whatever
 * order they arrive, so a repeated key keeps its last value, and builds ReceptionJson only after
 * the object closes. Only id and name are required; the other five may be absent or null.
 */
package com.mitanix.component_invite.data.json.entity

import com.mitanix.baseapp.data.json.entity.LocationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReceptionJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceptionJson>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "created_at",
      "updated_at", "name", "location", "is_company_default")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One nullable String adapter serves uuid, created_at and updated_at; the last argument only
   * names the field in error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val locationAdapter: JsonAdapter<LocationJson?> =
      moshi.adapter(LocationJson::class.java, emptySet(), "location")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_company_default")

  public override fun fromJson(reader: JsonReader): ReceptionJson {
    var id: Long? = null
    var uuid: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var name: String? = null
    var location: LocationJson? = null
    var is_company_default: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id or name throws here, while a key that is missing is only
        // caught after the loop.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uuid = stringAdapter.fromJson(reader)
        2 -> created_at = stringAdapter.fromJson(reader)
        3 -> updated_at = stringAdapter.fromJson(reader)
        4 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        5 -> location = locationAdapter.fromJson(reader)
        6 -> is_company_default = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"name":"Hall"} gets through the loop but throws here because id never arrived;
    // absent optional fields simply stay null.
    return ReceptionJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uuid = uuid,
        created_at = created_at,
        updated_at = updated_at,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        location = location,
        is_company_default = is_company_default
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReceptionJson?) {
    // Null is rejected rather than written; a caller that needs a JSON null must wrap this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All seven keys are written in fixed order even when a value is null; whether those nulls
    // reach the output depends on the writer's null setting.
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updated_at)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("is_company_default")
    booleanAdapter.toJson(writer, value_.is_company_default)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted class; the 35 only presizes the builder.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReceptionJson").append(')') }
}
