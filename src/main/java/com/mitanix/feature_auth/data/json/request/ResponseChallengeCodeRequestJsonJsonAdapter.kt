/*
 * Converts ResponseChallengeCodeRequestJson to and from a JSON object with Moshi. Only grant_type
 * has a default, tracked as bit 3 of a mask; code is nullable without a default, so it is never
 * tracked. fromJson uses the plain constructor when grant_type was present and the cached
 * reflective defaults constructor otherwise, and toJson writes all four keys.
 */
package com.mitanix.feature_auth.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseChallengeCodeRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseChallengeCodeRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "code", "client_id",
      "grant_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Nullable, unlike stringAdapter, so code accepts null on both read and write.
   */
  private val codeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  @Volatile
  private var constructorRef: Constructor<ResponseChallengeCodeRequestJson>? = null

  override fun fromJson(reader: JsonReader): ResponseChallengeCodeRequestJson {
    // Bit 3 is grant_type's parameter position: cleared means a value was read, and set means the
    // constructor should use the default.
    var mask = -1
    var email: String? = null
    var code: String? = null
    var client_id: String? = null
    var grant_type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        // There is no null check and no mask bit here, so an absent code and a JSON null code both
        // end as null in the result.
        1 -> code = codeAdapter.fromJson(reader)
        2 -> client_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
            "client_id", reader)
        3 -> {
          grant_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grant_type",
              "grant_type", reader)
          mask = mask and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -1 with only bit 3 cleared. The cast below cannot fail, because the bit is
    // cleared only after a non-null grant_type has been stored.
    return if (mask == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResponseChallengeCodeRequestJson(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          code = code,
          client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
          grant_type = grant_type as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ResponseChallengeCodeRequestJson> = this.constructorRef ?:
          ResponseChallengeCodeRequestJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // When grant_type is absent, it is passed as null with bit 3 still set, so the constructor
      // swaps in its default; email and client_id still fail with missingProperty.
      localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          code,
          client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
          grant_type,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseChallengeCodeRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.client_id)
    writer.name("grant_type")
    stringAdapter.toJson(writer, value_.grant_type)
    writer.endObject()
  }

  /**
   * Capacity 54 is 21 for the prefix, 32 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ResponseChallengeCodeRequestJson").append(')')
    }
}
