/*
 * Converts CreateUserVerificationRequestJson to and from a JSON object with one required
 * verification key, and hands the nested value to Moshi's VerificationJson adapter. There are no
 * defaulted fields, so fromJson always calls the constructor directly.
 */
package com.mitanix.feature_auth.data.json.request

import com.mitanix.feature_auth.data.json.entity.VerificationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateUserVerificationRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateUserVerificationRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verification")

  private val verificationAdapter: JsonAdapter<VerificationJson> =
      moshi.adapter(VerificationJson::class.java, emptySet(), "verification")

  override fun fromJson(reader: JsonReader): CreateUserVerificationRequestJson {
    var verification: VerificationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for verification fails here with unexpectedNull, while an absent key fails
      // after the loop with missingProperty; unknown keys are skipped and a repeated key keeps its
      // last value.
      when (reader.selectName(options)) {
        0 -> verification = verificationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("verification", "verification", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateUserVerificationRequestJson(
      verification = verification ?: throw Util.missingProperty("verification", "verification",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateUserVerificationRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verification")
    verificationAdapter.toJson(writer, value_.verification)
    writer.endObject()
  }

  /**
   * Capacity 55 is 21 for the prefix, 33 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CreateUserVerificationRequestJson").append(')')
    }
}
