/*
 * Converts an invite-creation request to and from JSON with Moshi. fromJson requires non-null
 * date_from, date_to and guests, and reads language, reception_id and parking_allowed as optional,
 * recording in a bitmask which optional keys appeared. Once the object closes it calls the plain
 * constructor when all three optional keys were present. Otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef, so that absent keys take the
 * class's declared defaults. toJson writes all six keys every time.
 */
package com.mitanix.component_invite.data.json.request

import com.mitanix.component_invite.data.json.entity.GuestJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateInviteRequestJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateInviteRequestJson>() {
  /**
   * The order here must match the numbered branches of fromJson, because selectName returns the
   * key's index in this list, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date_from", "date_to", "guests",
      "language", "reception_id", "parking_allowed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date_from")

  /**
   * Built from a parameterized List of GuestJson, so each element is parsed by whatever GuestJson
   * adapter the Moshi instance supplies.
   */
  private val guestsAdapter: JsonAdapter<List<GuestJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GuestJson::class.java), emptySet(),
      "guests")

  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "parking_allowed")

  @Volatile
  private var constructorRef: Constructor<CreateInviteRequestJson>? = null

  public override fun fromJson(reader: JsonReader): CreateInviteRequestJson {
    var date_from: String? = null
    var date_to: String? = null
    var guests: List<GuestJson>? = null
    var language: String? = null
    var reception_id: String? = null
    var parking_allowed: Boolean? = null
    // Starts with every bit set. Bits 8, 0x10 and 0x20 stand for language, reception_id and
    // parking_allowed, and a bit that stays set tells the defaults constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date_from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date_from",
            "date_from", reader)
        1 -> date_to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date_to",
            "date_to", reader)
        2 -> guests = guestsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guests", "guests",
            reader)
        // A key that is present clears its bit even when its value is JSON null, so an explicit
        // null is passed through in place of the default.
        3 -> {
          language = optionalStringAdapter.fromJson(reader)
          // This was a SKIP_DEFAULT property. Clear the bit, so we use the Constructor's default
          // value instead
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          reception_id = optionalStringAdapter.fromJson(reader)
          // This was a SKIP_DEFAULT property. Clear the bit, so we use the Constructor's default
          // value instead
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          parking_allowed = booleanAdapter.fromJson(reader)
          // This was a SKIP_DEFAULT property. Clear the bit, so we use the Constructor's default
          // value instead
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all three optional keys were read, -1 with 0x38 cleared is 0xffffffc7; any missing
    // optional key leaves its bit set and fails this test.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults were present, call the primary constructor directly.
      return CreateInviteRequestJson(
          date_from = date_from ?: throw Util.missingProperty("date_from", "date_from", reader),
          date_to = date_to ?: throw Util.missingProperty("date_to", "date_to", reader),
          guests = guests ?: throw Util.missingProperty("guests", "guests", reader),
          language = language,
          reception_id = reception_id,
          parking_allowed = parking_allowed
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then retrieve the used instance
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CreateInviteRequestJson::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null in the marker
      // slot. For example, JSON without language leaves mask0 at 0xffffffcf with bit 8 set, so
      // language takes its default. Missing required fields still throw missingProperty here.
      return localConstructor.newInstance(
          date_from ?: throw Util.missingProperty("date_from", "date_from", reader),
          date_to ?: throw Util.missingProperty("date_to", "date_to", reader),
          guests ?: throw Util.missingProperty("guests", "guests", reader),
          language,
          reception_id,
          parking_allowed,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CreateInviteRequestJson?) {
    // Null is refused rather than written; a nullable value needs the nullSafe wrapper around this
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date_from")
    stringAdapter.toJson(writer, value_.date_from)
    writer.name("date_to")
    stringAdapter.toJson(writer, value_.date_to)
    writer.name("guests")
    guestsAdapter.toJson(writer, value_.guests)
    // Optional fields are written even when null or equal to their defaults, so serializing a
    // parsed value can emit keys the input lacked.
    writer.name("language")
    optionalStringAdapter.toJson(writer, value_.language)
    writer.name("reception_id")
    optionalStringAdapter.toJson(writer, value_.reception_id)
    writer.name("parking_allowed")
    booleanAdapter.toJson(writer, value_.parking_allowed)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted class; the 45 only sizes the builder in advance.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CreateInviteRequestJson").append(')') }
}
