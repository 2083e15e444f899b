/*
 * Moshi adapter for ParkingSpotsJson that maps the keys free, occupied, reserved and total to
 * nullable Long properties. All four are nullable and always passed to the constructor, so a
 * missing key or a JSON null simply yields null. No mask or reflective constructor is needed.
 */
package com.mitanix.component_parking.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "ClassName")
class ParkingSpotsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingSpotsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("free", "occupied", "reserved",
      "total")

  /**
   * One nullable Long adapter is shared by all four properties.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "free")

  override fun fromJson(reader: JsonReader): ParkingSpotsJson  {
    var free: Long? = null
    var occupied: Long? = null
    var reserved: Long? = null
    var total: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> free = nullableLongAdapter.fromJson(reader)
        1 -> occupied = nullableLongAdapter.fromJson(reader)
        2 -> reserved = nullableLongAdapter.fromJson(reader)
        3 -> total = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParkingSpotsJson(
        free = free,
        occupied = occupied,
        reserved = reserved,
        total = total)
  }

  /**
   * Always writes all four keys, null values included, subject to the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, json: ParkingSpotsJson?) {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("free")
    nullableLongAdapter.toJson(writer, json.free)
    writer.name("occupied")
    nullableLongAdapter.toJson(writer, json.occupied)
    writer.name("reserved")
    nullableLongAdapter.toJson(writer, json.reserved)
    writer.name("total")
    nullableLongAdapter.toJson(writer, json.total)
    writer.endObject()
  }

  /**
   * 38 is the length of GeneratedJsonAdapter(ParkingSpotsJson): 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ParkingSpotsJson").append(')') }
}
