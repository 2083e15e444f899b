/*
 * Reads and writes EventJson as a JSON object through Moshi, and only id is required. While
 * reading, images, author and source are tracked in a bit mask, because fromJson must tell the
 * EventJson constructor which of them were absent. When all three appeared, the normal constructor
 * is called. Otherwise a synthetic constructor that takes the mask is looked up once by
 * reflection, cached in constructorRef, and left to fill the absent ones with their defaults.
 */
package com.mitanix.component_event.data.json.entity

import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class EventJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "date_from", "date_to", "date_humanized", "phone", "email", "url", "place_name", "address",
      "gps", "images", "author", "source")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Despite its name this adapter is nullable and serves all ten string fields, including source.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val addressJsonAdapter: JsonAdapter<AddressJson?> =
      moshi.adapter(AddressJson::class.java, emptySet(), "address")

  private val gpsJsonAdapter: JsonAdapter<GpsJson?> = moshi.adapter(GpsJson::class.java,
      emptySet(), "gps")

  private val listOfImageJsonAdapter: JsonAdapter<List<ImageJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java),
      emptySet(), "images")

  private val authorJsonAdapter: JsonAdapter<AuthorJson?> = moshi.adapter(AuthorJson::class.java,
      emptySet(), "author")

  /**
   * Cached synthetic constructor; Volatile makes one thread's lookup visible to others, and a race
   * only repeats the lookup with an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<EventJson>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EventJson").append(')') }

  public override fun fromJson(reader: JsonReader): EventJson {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var dateFrom: String? = null
    var dateTo: String? = null
    var dateHumanized: String? = null
    var phone: String? = null
    var email: String? = null
    var url: String? = null
    var placeName: String? = null
    var address: AddressJson? = null
    var gps: GpsJson? = null
    var images: List<ImageJson>? = null
    var author: AuthorJson? = null
    var source: String? = null

    reader.beginObject()
    // Starts with every bit set. Bits 12, 13 and 14 are the constructor positions of images,
    // author and source, and each is cleared when its key is read. A bit that is still set later
    // tells the synthetic constructor to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id is the only required field: null here throws unexpectedNull, and absence throws
        // missingProperty when the object is built.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> description = stringAdapter.fromJson(reader)
        3 -> dateFrom = stringAdapter.fromJson(reader)
        4 -> dateTo = stringAdapter.fromJson(reader)
        5 -> dateHumanized = stringAdapter.fromJson(reader)
        6 -> phone = stringAdapter.fromJson(reader)
        7 -> email = stringAdapter.fromJson(reader)
        8 -> url = stringAdapter.fromJson(reader)
        9 -> placeName = stringAdapter.fromJson(reader)
        10 -> address = addressJsonAdapter.fromJson(reader)
        11 -> gps = gpsJsonAdapter.fromJson(reader)
        12 -> {
          // The bit is cleared even when the value is a JSON null, so an explicit null overrides
          // the default rather than triggering it.
          images = listOfImageJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          author = authorJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          source = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8fff is all ones with bits 12 to 14 cleared, so it matches only when all three
    // defaulted keys were present. Example: a JSON without author leaves 0xffffafff, with bit 13
    // still set, and takes the reflective path.
    if (mask0 == 0xffff8fff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventJson(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name,
          description = description,
          date_from = dateFrom,
          date_to = dateTo,
          date_humanized = dateHumanized,
          phone = phone,
          email = email,
          url = url,
          place_name = placeName,
          address = address,
          gps = gps,
          images = images,
          author = author,
          source = source
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          EventJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, AddressJson::class.java, GpsJson::class.java, List::class.java,
          AuthorJson::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  // Stored so that later calls skip getDeclaredConstructor; the lookup's parameter
                  // list must match EventJson's fields in order, plus the Int mask and the marker
                  // type.
                  this.constructorRef = it
              }
      // The last two arguments are the mask and a null marker. The synthetic constructor
      // substitutes the default for each defaulted parameter whose bit is still set and takes the
      // passed value for the rest.
      return constructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          description,
          dateFrom,
          dateTo,
          dateHumanized,
          phone,
          email,
          url,
          placeName,
          address,
          gps,
          images,
          author,
          source,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all fifteen names in options-table order, regardless of which ones were defaulted on
   * read.
   */
  public override fun toJson(writer: JsonWriter, value_: EventJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("date_from")
    stringAdapter.toJson(writer, value_.date_from)
    writer.name("date_to")
    stringAdapter.toJson(writer, value_.date_to)
    writer.name("date_humanized")
    stringAdapter.toJson(writer, value_.date_humanized)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("place_name")
    stringAdapter.toJson(writer, value_.place_name)
    writer.name("address")
    addressJsonAdapter.toJson(writer, value_.address)
    writer.name("gps")
    gpsJsonAdapter.toJson(writer, value_.gps)
    writer.name("images")
    listOfImageJsonAdapter.toJson(writer, value_.images)
    writer.name("author")
    authorJsonAdapter.toJson(writer, value_.author)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
