/*
 * A Moshi adapter for InvitationJson, which has eleven fields, including a nested guest list read
 * through the adapter Moshi supplies for List<GuestJson>. fromJson matches names by their options
 * index, skips unknown names and clears one mask bit per field read. No field is null-checked
 * here, so JSON nulls pass straight to the constructor. With all eleven present it calls the
 * primary constructor; otherwise the cached default-arguments constructor fills in the rest.
 * toJson emits every field in options order.
 */
package com.mitanix.component_invite.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InvitationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InvitationJson>() {
  /**
   * This order fixes the when-branch indexes and the mask bit positions: id is bit 0 and
   * parking_allowed is bit 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "title",
      "title_generated", "description", "additional_info_invite", "date_from", "date_to", "guests",
      "reception_id", "parking_allowed")

  /**
   * Moshi's adapters return nullable values, so a JSON null here lands in the nullable local id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Types.newParameterizedType builds List<GuestJson> so that Moshi resolves an adapter for the
   * element type instead of a raw List.
   */
  private val guestListAdapter: JsonAdapter<List<GuestJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GuestJson::class.java), emptySet(), "guests")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "parking_allowed")

  @Volatile
  private var constructorCache: Constructor<InvitationJson>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("InvitationJson").append(')') }

  override fun fromJson(reader: JsonReader): InvitationJson {
    reader.beginObject()
    var id: Long? = null
    var name: String? = null
    var title: String? = null
    var title_generated: String? = null
    var description: String? = null
    var additional_info_invite: String? = null
    var date_from: String? = null
    var date_to: String? = null
    var guests: List<GuestJson>? = null
    var reception_id: String? = null
    var parking_allowed: Boolean? = null
    // A cleared bit marks a property read from the JSON; set bits get the constructor's default.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          title_generated = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          additional_info_invite = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          date_from = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          date_to = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          guests = guestListAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          reception_id = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          parking_allowed = booleanAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 clears the low eleven bits. Example: JSON without parking_allowed leaves bit 10
    // (0x400) set, giving mask 0xfffffc00, so defaults are applied by reflection.
    if (mask == 0xfffff800.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return InvitationJson(
        id,
        name,
        title,
        title_generated,
        description,
        additional_info_invite,
        date_from,
        date_to,
        guests,
        reception_id,
        parking_allowed
      )
    }
    // guests is looked up as a raw List because the constructor signature erases generics. The
    // argument order must match the class's declared parameters.
    val localConstructor: Constructor<InvitationJson> = this.constructorCache ?:
        InvitationJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, List::class.java,
            String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // The trailing mask selects which arguments get defaults, and the null fills the marker slot.
    return localConstructor.newInstance(
        id,
        name,
        title,
        title_generated,
        description,
        additional_info_invite,
        date_from,
        date_to,
        guests,
        reception_id,
        parking_allowed,
        mask,
        null
    )
  }

  /**
   * Individual fields are not null-checked; a null field goes through each adapter's own null
   * handling.
   */
  override fun toJson(writer: JsonWriter, json: InvitationJson?) {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, json.id)

    writer.name("name")
    stringAdapter.toJson(writer, json.name)

    writer.name("title")
    stringAdapter.toJson(writer, json.title)

    writer.name("title_generated")
    stringAdapter.toJson(writer, json.title_generated)

    writer.name("description")
    stringAdapter.toJson(writer, json.description)

    writer.name("additional_info_invite")
    stringAdapter.toJson(writer, json.additional_info_invite)

    writer.name("date_from")
    stringAdapter.toJson(writer, json.date_from)

    writer.name("date_to")
    stringAdapter.toJson(writer, json.date_to)

    writer.name("guests")
    // The list adapter writes a JSON array and serializes each element with the guest adapter.
    guestListAdapter.toJson(writer, json.guests)

    writer.name("reception_id")
    stringAdapter.toJson(writer, json.reception_id)

    writer.name("parking_allowed")
    booleanAdapter.toJson(writer, json.parking_allowed)

    writer.endObject()
  }
}
