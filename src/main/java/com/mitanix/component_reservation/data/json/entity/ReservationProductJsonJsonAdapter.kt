/*
 * Maps a reservable product object with nineteen keys, of which only id is required. Everything
 * else, including images, the next available frame, the company and the add-on fields, may be null
 * or absent. fromJson accepts keys in any order, sends each to a typed adapter by its position in
 * options, skips unknown ones and then builds the product. toJson writes every name in the order
 * of options. Nested objects go to the adapters Moshi resolves for their types, so a product's
 * next frame can hold reservations that themselves carry products.
 */
package com.mitanix.component_reservation.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ReservationProductJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationProductJson>() {
  /**
   * The position in this list is the number selectName returns, 0 for id through 18 for
   * is_bookable, and it must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", 
      "images", 
      "location", 
      "max_reservation_before", 
      "name", 
      "next_available_frame", 
      "status", 
      "week_status", 
      "type", 
      "count", 
      "time_from", 
      "time_to", 
      "company", 
      "is_additional_info_required", 
      "additional_info_question", 
      "is_sensitive", 
      "fields", 
      "annotation", 
      "is_bookable"
      )

  /**
   * id is the only field read through an adapter declared non-nullable.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val imageListAdapter: JsonAdapter<List<ImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
      "images")

  /**
   * All nine optional string fields share this adapter; the last argument names only the first of
   * them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "location")

  /**
   * The boxed Int type lets max_reservation_before and count come back as null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "max_reservation_before")

  private val frameAdapter: JsonAdapter<ReservationFrameJson?> =
      moshi.adapter(ReservationFrameJson::class.java, emptySet(), "next_available_frame")

  private val companyAdapter: JsonAdapter<ReservationCompanyJson?> =
      moshi.adapter(ReservationCompanyJson::class.java, emptySet(), "company")

  /**
   * Because the Boolean is boxed, each of the three flags can be true, false or null, and null is
   * not turned into false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_additional_info_required")

  private val addOnFieldListAdapter: JsonAdapter<List<ReservationAddOnFieldJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReservationAddOnFieldJson::class.java), emptySet(), "fields")

  /**
   * Locals that are never set stay null, and that is how absent optional keys reach the result.
   */
  public override fun fromJson(reader: JsonReader): ReservationProductJson {
    var id: Long? = null
    var images: List<ImageJson>? = null
    var location: String? = null
    var maxReservationBefore: Int? = null
    var name: String? = null
    var nextAvailableFrame: ReservationFrameJson? = null
    var status: String? = null
    var weekStatus: String? = null
    var type: String? = null
    var count: Int? = null
    var timeFrom: String? = null
    var timeTo: String? = null
    var company: ReservationCompanyJson? = null
    var isAdditionalInfoRequired: Boolean? = null
    var additionalInfoQuestion: String? = null
    var isSensitive: Boolean? = null
    var fields: List<ReservationAddOnFieldJson>? = null
    var annotation: String? = null
    var isBookable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value, since each branch just reassigns.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // id is the only key whose explicit null stops parsing at once.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> images = imageListAdapter.fromJson(reader)
        2 -> location = stringAdapter.fromJson(reader)
        3 -> maxReservationBefore = integerAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader)
        5 -> nextAvailableFrame = frameAdapter.fromJson(reader)
        6 -> status = stringAdapter.fromJson(reader)
        7 -> weekStatus = stringAdapter.fromJson(reader)
        8 -> type = stringAdapter.fromJson(reader)
        9 -> count = integerAdapter.fromJson(reader)
        10 -> timeFrom = stringAdapter.fromJson(reader)
        11 -> timeTo = stringAdapter.fromJson(reader)
        12 -> company = companyAdapter.fromJson(reader)
        13 -> isAdditionalInfoRequired = booleanAdapter.fromJson(reader)
        14 -> additionalInfoQuestion = stringAdapter.fromJson(reader)
        15 -> isSensitive = booleanAdapter.fromJson(reader)
        16 -> fields = addOnFieldListAdapter.fromJson(reader)
        17 -> annotation = stringAdapter.fromJson(reader)
        18 -> isBookable = booleanAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // For {"id":5,"name":"Court"} every other field stays null and a product is still returned;
    // without "id", missingProperty("id") is thrown here.
    return ReservationProductJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        images = images,
        location = location,
        max_reservation_before = maxReservationBefore,
        name = name,
        next_available_frame = nextAvailableFrame,
        status = status,
        week_status = weekStatus,
        type = type,
        count = count,
        time_from = timeFrom,
        time_to = timeTo,
        company = company,
        is_additional_info_required = isAdditionalInfoRequired,
        additional_info_question = additionalInfoQuestion,
        is_sensitive = isSensitive,
        fields = fields,
        annotation = annotation,
        is_bookable = isBookable
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReservationProductJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null, and null values pass through the nullable
    // adapters.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("images")
    imageListAdapter.toJson(writer, value.images)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("max_reservation_before")
    integerAdapter.toJson(writer, value.max_reservation_before)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("next_available_frame")
    frameAdapter.toJson(writer, value.next_available_frame)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("week_status")
    stringAdapter.toJson(writer, value.week_status)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("count")
    integerAdapter.toJson(writer, value.count)
    writer.name("time_from")
    stringAdapter.toJson(writer, value.time_from)
    writer.name("time_to")
    stringAdapter.toJson(writer, value.time_to)
    writer.name("company")
    companyAdapter.toJson(writer, value.company)
    writer.name("is_additional_info_required")
    booleanAdapter.toJson(writer, value.is_additional_info_required)
    writer.name("additional_info_question")
    stringAdapter.toJson(writer, value.additional_info_question)
    writer.name("is_sensitive")
    booleanAdapter.toJson(writer, value.is_sensitive)
    writer.name("fields")
    addOnFieldListAdapter.toJson(writer, value.fields)
    writer.name("annotation")
    stringAdapter.toJson(writer, value.annotation)
    writer.name("is_bookable")
    booleanAdapter.toJson(writer, value.is_bookable)
    writer.endObject()
  }

  /**
   * 44 is 21 for the prefix, 22 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ReservationProductJson").append(')') }
}
