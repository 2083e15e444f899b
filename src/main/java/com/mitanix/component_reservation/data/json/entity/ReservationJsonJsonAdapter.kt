/*
 * Maps one reservation object: its two dates, id, list of frames, optional product and two
 * optional parties for company and user. fromJson accepts the keys in any order, sends each to an
 * adapter by its options index and skips unknown ones. It then checks that date_from, id,
 * reservations_frames and date_to were all seen. toJson writes all seven names in the order of
 * options. The frame list goes through the ReservationFrameJson adapter, whose frames can in turn
 * carry reservation lists.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ReservationJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationJson>() {
  /**
   * These positions drive the when in fromJson, with date_from at 0 and user at 6, so any
   * reordering here needs the branches renumbered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date_from", "id",
      "reservations_frames", "reservations_product", "date_to", "company", "user")

  /**
   * date_from and date_to share this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date_from")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val frameListAdapter: JsonAdapter<List<ReservationFrameJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReservationFrameJson::class.java),
      emptySet(), "reservations_frames")

  private val productAdapter: JsonAdapter<ReservationProductJson> =
      moshi.adapter(ReservationProductJson::class.java, emptySet(), "reservations_product")

  /**
   * company and user share this adapter because both fields have the same type.
   */
  private val companyOrUserAdapter: JsonAdapter<ReservationFrameCompanyOrUserJson?> =
      moshi.adapter(ReservationFrameCompanyOrUserJson::class.java, emptySet(), "company")

  public override fun fromJson(reader: JsonReader): ReservationJson {
    var dateFrom: String? = null
    var id: Long? = null
    var reservationsFrames: List<ReservationFrameJson>? = null
    var product: ReservationProductJson? = null
    var dateTo: String? = null
    var company: ReservationFrameCompanyOrUserJson? = null
    var user: ReservationFrameCompanyOrUserJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> dateFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date_from",
            "date_from", reader)
        1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // An explicit null list is rejected, but an empty list [] is accepted.
        2 -> reservationsFrames = frameListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reservations_frames", "reservations_frames", reader)
        // There is no null check, so the product may be null or absent.
        3 -> product = productAdapter.fromJson(reader)
        4 -> dateTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date_to",
            "date_to", reader)
        // Keys are matched by exact name, so company and user land in separate fields even though
        // the same adapter reads both.
        5 -> company = companyOrUserAdapter.fromJson(reader)
        6 -> user = companyOrUserAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Absent keys are found here, after the loop, so key order in the input doesn't matter; an
    // object with every key except date_to throws missingProperty("date_to").
    return ReservationJson(
        date_from = dateFrom ?: throw Util.missingProperty("date_from", "date_from", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        reservations_frames = reservationsFrames ?: throw Util.missingProperty("reservations_frames", "reservations_frames", reader),
        reservations_product = product,
        date_to = dateTo ?: throw Util.missingProperty("date_to", "date_to", reader),
        company = company,
        user = user
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReservationJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date_from")
    stringAdapter.toJson(writer, value.date_from)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("reservations_frames")
    frameListAdapter.toJson(writer, value.reservations_frames)
    writer.name("reservations_product")
    productAdapter.toJson(writer, value.reservations_product)
    writer.name("date_to")
    stringAdapter.toJson(writer, value.date_to)
    writer.name("company")
    companyOrUserAdapter.toJson(writer, value.company)
    writer.name("user")
    companyOrUserAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  /**
   * 37 is 21 for the prefix, 15 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReservationJson").append(')') }
}
