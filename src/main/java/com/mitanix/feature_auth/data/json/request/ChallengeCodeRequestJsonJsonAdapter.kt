/*
 * Converts ChallengeCodeRequestJson to and from a JSON object with Moshi. fromJson reads each
 * known key through one of three delegate adapters and records in a bit mask which of the three
 * optional fields appeared. If any of those fields is missing, it builds the object through the
 * Kotlin default-arguments constructor, found by reflection and cached in constructorRef;
 * otherwise it calls the plain constructor. toJson writes all six keys in a fixed order.
 */
package com.mitanix.feature_auth.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChallengeCodeRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChallengeCodeRequestJson>() {
  /**
   * Key order fixes the indices that selectName returns, and the when branches in fromJson match
   * on them, so reordering the names breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "client_id",
      "grant_type", "company_id", "location_id", "agree_with_privacy")

  /**
   * Shared by email, client_id and grant_type; it is non-null, so fromJson turns a JSON null for
   * any of them into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "company_id")

  private val agreeWithPrivacyAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "agree_with_privacy")

  /**
   * Caches the reflective constructor after its first use; a race between threads only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChallengeCodeRequestJson>? = null

  override fun fromJson(reader: JsonReader): ChallengeCodeRequestJson {
    // Starts with every bit set; bits 3, 4 and 5 are the parameter positions of company_id,
    // location_id and agree_with_privacy, and a set bit makes the defaults constructor use that
    // parameter's default.
    var mask = -1
    var email: String? = null
    var client_id: String? = null
    var grant_type: String? = null
    var company_id: Long? = null
    var location_id: Long? = null
    var agree_with_privacy: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> client_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id",
            "client_id", reader)
        2 -> grant_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grant_type",
            "grant_type", reader)
        3 -> {
          // An explicit JSON null still clears the bit, so null overrides the default.
          company_id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          location_id = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          agree_with_privacy = agreeWithPrivacyAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3 to 5 (0x38) cleared, so it matches only when all three optional
    // keys were read; if only company_id arrived, mask is 0xfffffff7 and the reflective path fills
    // in the other two defaults.
    return if (mask == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChallengeCodeRequestJson(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          client_id = client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
          grant_type = grant_type ?:
              throw Util.missingProperty("grant_type", "grant_type", reader),
          company_id = company_id,
          location_id = location_id,
          agree_with_privacy = agree_with_privacy
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChallengeCodeRequestJson> = this.constructorRef ?:
          ChallengeCodeRequestJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // An absent email, client_id or grant_type raises missingProperty before the call; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          client_id ?: throw Util.missingProperty("client_id", "client_id", reader),
          grant_type ?: throw Util.missingProperty("grant_type", "grant_type", reader),
          company_id,
          location_id,
          agree_with_privacy,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChallengeCodeRequestJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.client_id)
    writer.name("grant_type")
    stringAdapter.toJson(writer, value_.grant_type)
    writer.name("company_id")
    nullableLongAdapter.toJson(writer, value_.company_id)
    writer.name("location_id")
    nullableLongAdapter.toJson(writer, value_.location_id)
    writer.name("agree_with_privacy")
    agreeWithPrivacyAdapter.toJson(writer, value_.agree_with_privacy)
    writer.endObject()
  }

  /**
   * Capacity 46 is the exact length: 21 for the prefix, 24 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChallengeCodeRequestJson").append(')')
    }
}
