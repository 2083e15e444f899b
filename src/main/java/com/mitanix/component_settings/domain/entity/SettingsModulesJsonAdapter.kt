/*
 * Converts a SettingsModules to and from a JSON object with eleven module keys, each value handed
 * to an adapter for that module's type, with one adapter shared by the seven BaseSettingsModule
 * keys. fromJson tracks the keys it has seen in a bit mask and builds the result through the
 * normal constructor when all eleven appear, or through the defaults constructor otherwise, so
 * absent modules take their declared defaults. toJson writes all eleven keys in the table's order.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class SettingsModulesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingsModules>() {
  /**
   * The position of each name is both its branch in fromJson and its bit in mask0: access is index
   * 0 and bit value 1, news is index 6 and 64, transport is index 10 and 1024.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access", "community", "events", "facilityReports",
      "forumsAndMarket", "guestbook", "news", "parking", "reservations", "specialOffers",
      "transport")

  private val accessAdapter: JsonAdapter<AccessSettingsModule> =
      moshi.adapter(AccessSettingsModule::class.java, emptySet(), "access")

  private val communityAdapter: JsonAdapter<CommunitySettingsModule> =
      moshi.adapter(CommunitySettingsModule::class.java, emptySet(), "community")

  /**
   * events, facilityReports, forumsAndMarket, news, reservations, specialOffers and transport all
   * share this adapter; "events" only labels the lookup.
   */
  private val baseModuleAdapter: JsonAdapter<BaseSettingsModule> =
      moshi.adapter(BaseSettingsModule::class.java, emptySet(), "events")

  private val guestbookAdapter: JsonAdapter<GuestbookSettingsModule> =
      moshi.adapter(GuestbookSettingsModule::class.java, emptySet(), "guestbook")

  private val parkingAdapter: JsonAdapter<ParkingSettingsModule> =
      moshi.adapter(ParkingSettingsModule::class.java, emptySet(), "parking")

  @Volatile
  private var constructorRef: Constructor<SettingsModules>? = null

  override fun fromJson(reader: JsonReader): SettingsModules {
    var access: AccessSettingsModule? = null
    var community: CommunitySettingsModule? = null
    var events: BaseSettingsModule? = null
    var facilityReports: BaseSettingsModule? = null
    var forumsAndMarket: BaseSettingsModule? = null
    var guestbook: GuestbookSettingsModule? = null
    var news: BaseSettingsModule? = null
    var parking: ParkingSettingsModule? = null
    var reservations: BaseSettingsModule? = null
    var specialOffers: BaseSettingsModule? = null
    var transport: BaseSettingsModule? = null
    // All bits set at first; each key read clears bit n for options index n, and bits 11 and above
    // are never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          access = accessAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          community = communityAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          events = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          facilityReports = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          forumsAndMarket = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          guestbook = guestbookAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          news = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          parking = parkingAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          reservations = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          specialOffers = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          transport = baseModuleAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 10 of -1 leaves 0xfffff800, so this holds only when all eleven keys were
    // read. Example: with only access and news present, mask0 is -1 with bits 0 and 6 cleared,
    // 0xffffffbe, so the other nine modules take their defaults.
    if (mask0 == 0xfffff800.toInt()) {
      // All parameters present, invoke the constructor.
      return SettingsModules(
          access = access,
          community = community,
          events = events,
          facilityReports = facilityReports,
          forumsAndMarket = forumsAndMarket,
          guestbook = guestbook,
          news = news,
          parking = parking,
          reservations = reservations,
          specialOffers = specialOffers,
          transport = transport
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SettingsModules> = this.constructorRef ?:
          SettingsModules::class.java.getDeclaredConstructor(AccessSettingsModule::class.java,
          CommunitySettingsModule::class.java, BaseSettingsModule::class.java,
          BaseSettingsModule::class.java, BaseSettingsModule::class.java,
          GuestbookSettingsModule::class.java, BaseSettingsModule::class.java,
          ParkingSettingsModule::class.java, BaseSettingsModule::class.java,
          BaseSettingsModule::class.java, BaseSettingsModule::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the parameter types passed to getDeclaredConstructor, with mask0
      // after the eleven modules and null for the marker; a module whose key appeared with a null
      // value has its bit cleared, so null is passed instead of the default.
      return localConstructor.newInstance(
          access,
          community,
          events,
          facilityReports,
          forumsAndMarket,
          guestbook,
          news,
          parking,
          reservations,
          specialOffers,
          transport,
          mask0,
          null
      )
    }
  }

  /**
   * A null SettingsModules is rejected; otherwise each module goes to the adapter for its type,
   * and the seven BaseSettingsModule keys reuse one adapter.
   */
  override fun toJson(writer: JsonWriter, value: SettingsModules?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access")
    accessAdapter.toJson(writer, value.access)
    writer.name("community")
    communityAdapter.toJson(writer, value.community)
    writer.name("events")
    baseModuleAdapter.toJson(writer, value.events)
    writer.name("facilityReports")
    baseModuleAdapter.toJson(writer, value.facilityReports)
    writer.name("forumsAndMarket")
    baseModuleAdapter.toJson(writer, value.forumsAndMarket)
    writer.name("guestbook")
    guestbookAdapter.toJson(writer, value.guestbook)
    writer.name("news")
    baseModuleAdapter.toJson(writer, value.news)
    writer.name("parking")
    parkingAdapter.toJson(writer, value.parking)
    writer.name("reservations")
    baseModuleAdapter.toJson(writer, value.reservations)
    writer.name("specialOffers")
    baseModuleAdapter.toJson(writer, value.specialOffers)
    writer.name("transport")
    baseModuleAdapter.toJson(writer, value.transport)
    writer.endObject()
  }

  /**
   * Returns the fixed label GeneratedJsonAdapter(SettingsModules); 37 only presizes the builder.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SettingsModules").append(')')
  }
}
