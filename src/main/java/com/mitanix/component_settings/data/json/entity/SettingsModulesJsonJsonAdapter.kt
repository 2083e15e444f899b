/*
 * Converts the JSON object that holds the per-module settings to and from SettingsModulesJson,
 * using Moshi. One JsonReader.Options table maps each of the eleven known keys to an index, and
 * fromJson dispatches on that index to one of five nested adapters. Seven keys share the
 * BaseSettingsModuleJson adapter. The other four each have a dedicated type. toJson writes all
 * eleven keys back in the same fixed order, whichever keys were present when reading.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SettingsModulesJsonJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsModulesJson>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must use the same order; inserting a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access", "community", "events", "facility_reports",
      "forums_and_market", "guestbook", "news", "parking", "reservations", "special_offers",
      "transport")

  private val accessSettingsModuleJsonAdapter: JsonAdapter<AccessSettingsModuleJson> =
      moshi.adapter(AccessSettingsModuleJson::class.java, emptySet(), "access")

  private val communitySettingsModuleJsonAdapter:
      JsonAdapter<CommunitySettingsModuleJson> = moshi.adapter(CommunitySettingsModuleJson::class.java, emptySet(),
      "community")

  /**
   * A single instance handles events, facility_reports, forums_and_market, news, reservations,
   * special_offers and transport, because they share one type; the "events" argument does not
   * limit it to that key.
   */
  private val baseSettingsModuleJsonAdapter: JsonAdapter<BaseSettingsModuleJson> =
      moshi.adapter(BaseSettingsModuleJson::class.java, emptySet(), "events")

  private val guestbookSettingsModuleJsonAdapter: JsonAdapter<GuestbookSettingsModuleJson> =
      moshi.adapter(GuestbookSettingsModuleJson::class.java, emptySet(), "guestbook")

  private val parkingSettingsModuleJsonAdapter: JsonAdapter<ParkingSettingsModuleJson> =
      moshi.adapter(ParkingSettingsModuleJson::class.java, emptySet(), "parking")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SettingsModulesJson").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingsModulesJson {
    // Every field starts as null and no key is required, so a key missing from the input reaches
    // the constructor as null.
    var access: AccessSettingsModuleJson? = null
    var community: CommunitySettingsModuleJson? = null
    var events: BaseSettingsModuleJson? = null
    var facility_reports: BaseSettingsModuleJson? = null
    var forums_and_market: BaseSettingsModuleJson? = null
    var guestbook: GuestbookSettingsModuleJson? = null
    var news: BaseSettingsModuleJson? = null
    var parking: ParkingSettingsModuleJson? = null
    var reservations: BaseSettingsModuleJson? = null
    var special_offers: BaseSettingsModuleJson? = null
    var transport: BaseSettingsModuleJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns 0 to 10 for a known key and -1 for any other. If a key appears twice, the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> access = accessSettingsModuleJsonAdapter.fromJson(reader)
        1 -> community = communitySettingsModuleJsonAdapter.fromJson(reader)
        2 -> events = baseSettingsModuleJsonAdapter.fromJson(reader)
        3 -> facility_reports = baseSettingsModuleJsonAdapter.fromJson(reader)
        4 -> forums_and_market = baseSettingsModuleJsonAdapter.fromJson(reader)
        5 -> guestbook = guestbookSettingsModuleJsonAdapter.fromJson(reader)
        6 -> news = baseSettingsModuleJsonAdapter.fromJson(reader)
        7 -> parking = parkingSettingsModuleJsonAdapter.fromJson(reader)
        8 -> reservations = baseSettingsModuleJsonAdapter.fromJson(reader)
        9 -> special_offers = baseSettingsModuleJsonAdapter.fromJson(reader)
        10 -> transport = baseSettingsModuleJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsModulesJson(
        access = access,
        community = community,
        events = events,
        facility_reports = facility_reports,
        forums_and_market = forums_and_market,
        guestbook = guestbook,
        news = news,
        parking = parking,
        reservations = reservations,
        special_offers = special_offers,
        transport = transport
    )
  }

  override fun toJson(writer: JsonWriter, value_: SettingsModulesJson?) {
    // Rejects a null top-level value; a field inside the object may still be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written unconditionally, so a field that was absent on input is now passed to its
    // adapter as null.
    writer.name("access")
    accessSettingsModuleJsonAdapter.toJson(writer, value_.access)
    writer.name("community")
    communitySettingsModuleJsonAdapter.toJson(writer, value_.community)
    writer.name("events")
    baseSettingsModuleJsonAdapter.toJson(writer, value_.events)
    writer.name("facility_reports")
    baseSettingsModuleJsonAdapter.toJson(writer, value_.facility_reports)
    writer.name("forums_and_market")
    baseSettingsModuleJsonAdapter.toJson(writer, value_.forums_and_market)
    writer.name("guestbook")
    guestbookSettingsModuleJsonAdapter.toJson(writer, value_.guestbook)
    writer.name("news")
    baseSettingsModuleJsonAdapter.toJson(writer, value_.news)
    writer.name("parking")
    parkingSettingsModuleJsonAdapter.toJson(writer, value_.parking)
    writer.name("reservations")
    baseSettingsModuleJsonAdapter.toJson(writer, value_.reservations)
    writer.name("special_offers")
    baseSettingsModuleJsonAdapter.toJson(writer, value_.special_offers)
    writer.name("transport")
    baseSettingsModuleJsonAdapter.toJson(writer, value_.transport)
    writer.endObject()
  }
}
