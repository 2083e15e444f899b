/*
 * Reads and writes a label with its language id, both optional strings, so fromJson never fails on
 * a missing or null key, and unknown keys are skipped.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ReservationLanguageJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationLanguageJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "language_id")

  /**
   * One adapter serves both fields because both are nullable strings; the last argument names only
   * the first field.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  public override fun fromJson(reader: JsonReader): ReservationLanguageJson {
    var label: String? = null
    var languageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> label = stringAdapter.fromJson(reader)
        1 -> languageId = stringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // For {} both fields stay null, and an object holding two nulls is returned.
    return ReservationLanguageJson(
        label = label,
        language_id = languageId
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReservationLanguageJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("language_id")
    stringAdapter.toJson(writer, value.language_id)
    writer.endObject()
  }

  /**
   * 45 is 21 for the prefix, 23 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ReservationLanguageJson").append(')') }
}
