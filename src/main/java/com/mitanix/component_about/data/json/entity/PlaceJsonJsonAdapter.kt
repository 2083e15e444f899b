/*
 * Reads and writes PlaceJson, a seventeen-key JSON object, through Moshi. fromJson reads each
 * known key into a local through one of a few shared adapters, skips unknown keys, and after
 * endObject builds PlaceJson, failing if id, name, gps or icon is absent. Those four also fail on
 * an explicit JSON null, while every other field treats null and absence alike. toJson writes all
 * seventeen keys in the options order with the same adapters.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.AddressJson
import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaceJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaceJson>() {
  /**
   * selectName returns the position in this list, so index 16 is "images"; adding or reordering a
   * name means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "content",
      "annotation", "phone", "email", "url", "address", "gps", "places_categories", "is_open",
      "icon", "distance", "enabled", "facebook", "retailer", "images")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * This non-null String adapter also reads and writes icon, which is why icon rejects null just
   * as name does.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by content, annotation, phone, email, url, distance and facebook; the "content"
   * argument is only a label.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val addressAdapter: JsonAdapter<AddressJson?> = moshi.adapter(AddressJson::class.java,
      emptySet(), "address")

  private val gpsAdapter: JsonAdapter<GpsJson> = moshi.adapter(GpsJson::class.java, emptySet(),
      "gps")

  /**
   * The declared type lets both the list and its elements be null.
   */
  private val placeCategoriesAdapter: JsonAdapter<List<PlaceCategoryJson?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaceCategoryJson::class.java),
      emptySet(), "places_categories")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null can be read; is_open, enabled and
   * retailer all share this adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_open")

  private val imagesAdapter: JsonAdapter<List<ImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java),
      emptySet(), "images")

  override fun fromJson(reader: JsonReader): PlaceJson {
    var id: Long? = null
    var name: String? = null
    var content: String? = null
    var annotation: String? = null
    var phone: String? = null
    var email: String? = null
    var url: String? = null
    var address: AddressJson? = null
    var gps: GpsJson? = null
    // A key seen twice keeps its last value in these locals.
    var placesCategories: List<PlaceCategoryJson?>? = null
    var isOpen: Boolean? = null
    var icon: String? = null
    var distance: String? = null
    var enabled: Boolean? = null
    var facebook: String? = null
    var retailer: Boolean? = null
    var images: List<ImageJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> content = stringAdapter.fromJson(reader)
        3 -> annotation = stringAdapter.fromJson(reader)
        4 -> phone = stringAdapter.fromJson(reader)
        5 -> email = stringAdapter.fromJson(reader)
        6 -> url = stringAdapter.fromJson(reader)
        7 -> address = addressAdapter.fromJson(reader)
        // gps is required: a JSON null fails here, and an absent key fails after endObject with
        // missingProperty.
        8 -> gps = gpsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gps", "gps", reader)
        9 -> placesCategories = placeCategoriesAdapter.fromJson(reader)
        10 -> isOpen = booleanAdapter.fromJson(reader)
        11 -> icon = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        12 -> distance = stringAdapter.fromJson(reader)
        13 -> enabled = booleanAdapter.fromJson(reader)
        14 -> facebook = stringAdapter.fromJson(reader)
        15 -> retailer = booleanAdapter.fromJson(reader)
        16 -> images = imagesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue drop one whole unknown member, however deeply its value is
          // nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so with both id and gps absent the error
    // names id.
    return PlaceJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        content = content,
        annotation = annotation,
        phone = phone,
        email = email,
        url = url,
        address = address,
        gps = gps ?: throw Util.missingProperty("gps", "gps", reader),
        places_categories = placesCategories,
        is_open = isOpen,
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        distance = distance,
        enabled = enabled,
        facebook = facebook,
        retailer = retailer,
        images = images
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceJson?) {
    if (value == null) {
      // Writing a null PlaceJson needs this adapter wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields pass straight to the adapters; with Moshi's default JsonWriter settings a null
    // value drops its name too, so absent and null fields look the same once written.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("annotation")
    stringAdapter.toJson(writer, value.annotation)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("gps")
    gpsAdapter.toJson(writer, value.gps)
    writer.name("places_categories")
    placeCategoriesAdapter.toJson(writer, value.places_categories)
    writer.name("is_open")
    booleanAdapter.toJson(writer, value.is_open)
    writer.name("icon")
    nameAdapter.toJson(writer, value.icon)
    writer.name("distance")
    stringAdapter.toJson(writer, value.distance)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("facebook")
    stringAdapter.toJson(writer, value.facebook)
    writer.name("retailer")
    booleanAdapter.toJson(writer, value.retailer)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.endObject()
  }

  /**
   * Capacity 31 matches "GeneratedJsonAdapter(PlaceJson)": 21 + 9 + 1 characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PlaceJson").append(')')
    }
}
