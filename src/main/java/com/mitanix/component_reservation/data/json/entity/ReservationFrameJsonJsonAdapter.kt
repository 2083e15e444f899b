/*
 * Reads and writes one reservation frame object with from, to, status and reservations. fromJson
 * walks the keys once, sends each known key to a typed adapter by its index in options and skips
 * the rest, then builds the frame, requiring from and to. toJson writes all four names in a fixed
 * order. Each reservation in the list holds its own list of frames, so reading nests between this
 * adapter and the ReservationJson one as deep as the JSON goes.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ReservationFrameJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationFrameJson>() {
  /**
   * selectName returns the position in this list, so the order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "status",
      "reservations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "from")

  private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val reservationsAdapter: JsonAdapter<List<ReservationJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReservationJson::class.java),
      emptySet(), "reservations")

  public override fun fromJson(reader: JsonReader): ReservationFrameJson {
    var from: String? = null
    var to: String? = null
    var status: String? = null
    var reservations: List<ReservationJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites: for {"from":"a","from":"b"} from ends as "b".
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present but null fails here at once; an absent key fails only when the
        // result is built below.
        0 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
            reader)
        1 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        2 -> status = statusAdapter.fromJson(reader)
        3 -> reservations = reservationsAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // For {"from":"08:00"} the loop ends with to still null, so missingProperty("to") is thrown;
    // status and reservations may stay null.
    return ReservationFrameJson(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader),
        status = status,
        reservations = reservations
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReservationFrameJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, value.from)
    writer.name("to")
    stringAdapter.toJson(writer, value.to)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("reservations")
    reservationsAdapter.toJson(writer, value.reservations)
    writer.endObject()
  }

  /**
   * 42 is the exact length: 21 for the prefix with its parenthesis, 20 for the type name, 1 for
   * the closing one.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReservationFrameJson").append(')') }
}
