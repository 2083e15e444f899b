/*
 * Maps EnablePreCallElevatorsRequestJson to and from {"precall_elevators": boolean}, the body that
 * ProfileApi.enablePreCallElevators posts. The Kotlin property keeps the snake_case name, so the
 * JSON key and the property name coincide, which is why both arguments of each error call are the
 * same string. A missing or null flag makes fromJson throw, and extra keys are skipped.
 */
package com.mitanix.feature_profile.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class EnablePreCallElevatorsRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnablePreCallElevatorsRequestJson>() {
  /**
   * The single option has index 0, which is the only matched branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("precall_elevators")

  private val precallElevatorsAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "precall_elevators")

  override fun fromJson(reader: JsonReader): EnablePreCallElevatorsRequestJson {
    var precallElevators: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the flag is rejected instead of being turned into false.
        0 -> precallElevators = precallElevatorsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("precall_elevators", "precall_elevators", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"precall_elevators":true} yields true, and {} reaches missingProperty.
    return EnablePreCallElevatorsRequestJson(
        precall_elevators = precallElevators ?:
            throw Util.missingProperty("precall_elevators", "precall_elevators", reader)
    )
  }

  /**
   * As in the other request adapters, a null value throws unless the adapter is wrapped with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: EnablePreCallElevatorsRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("precall_elevators")
    precallElevatorsAdapter.toJson(writer, value_.precall_elevators)
    writer.endObject()
  }

  /**
   * 55 = 21 prefix characters + 33 for the type name + 1.
   */
  override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("EnablePreCallElevatorsRequestJson").append(')')
      }
}
