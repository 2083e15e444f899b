/*
 * Converts a SettingsGeneral to and from a flat JSON object with eleven keys, ten read and written
 * through one shared String adapter and gdprAnonymization through a Boolean adapter. fromJson
 * matches each key by its index in the options table, holds values in locals and builds the object
 * after the closing brace; toJson writes every property under its key in a fixed order.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsGeneralJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SettingsGeneral>() {
  /**
   * fromJson's branches depend on this order: index 0 is appFamily, 9 is gdprAnonymization and 10
   * is googlePlayLink, so inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appFamily", "appTagline", "appleStoreLink",
      "complexAddress", "complexAddressLine1", "complexAddressLine2", "complexContactPhone",
      "dataStudioReport", "developerName", "gdprAnonymization", "googlePlayLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appFamily")

  /**
   * The boxed Boolean class is requested so the adapter's type matches the nullable
   * gdprAnonymization.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "gdprAnonymization")

  override fun fromJson(reader: JsonReader): SettingsGeneral {
    // Every local starts null, so a key missing from the input leaves its property null, and a key
    // given twice keeps the later value.
    var appFamily: String? = null
    var appTagline: String? = null
    var appleStoreLink: String? = null
    var complexAddress: String? = null
    var complexAddressLine1: String? = null
    var complexAddressLine2: String? = null
    var complexContactPhone: String? = null
    var dataStudioReport: String? = null
    var developerName: String? = null
    var gdprAnonymization: Boolean? = null
    var googlePlayLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appFamily = stringAdapter.fromJson(reader)
        1 -> appTagline = stringAdapter.fromJson(reader)
        2 -> appleStoreLink = stringAdapter.fromJson(reader)
        3 -> complexAddress = stringAdapter.fromJson(reader)
        4 -> complexAddressLine1 = stringAdapter.fromJson(reader)
        5 -> complexAddressLine2 = stringAdapter.fromJson(reader)
        6 -> complexContactPhone = stringAdapter.fromJson(reader)
        7 -> dataStudioReport = stringAdapter.fromJson(reader)
        8 -> developerName = stringAdapter.fromJson(reader)
        9 -> gdprAnonymization = booleanAdapter.fromJson(reader)
        10 -> googlePlayLink = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // After the unknown key is dropped, skipValue discards its whole value, nested objects
          // or arrays included, so the next hasNext starts at the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eleven properties are passed by name, so none falls back to a constructor default; an
    // empty object {} yields a SettingsGeneral whose properties are all null.
    return SettingsGeneral(
        appFamily = appFamily,
        appTagline = appTagline,
        appleStoreLink = appleStoreLink,
        complexAddress = complexAddress,
        complexAddressLine1 = complexAddressLine1,
        complexAddressLine2 = complexAddressLine2,
        complexContactPhone = complexContactPhone,
        dataStudioReport = dataStudioReport,
        developerName = developerName,
        gdprAnonymization = gdprAnonymization,
        googlePlayLink = googlePlayLink
    )
  }

  override fun toJson(writer: JsonWriter, value: SettingsGeneral?) {
    // A null SettingsGeneral is rejected rather than written; the message points callers to the
    // nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appFamily")
    stringAdapter.toJson(writer, value.appFamily)
    writer.name("appTagline")
    stringAdapter.toJson(writer, value.appTagline)
    writer.name("appleStoreLink")
    stringAdapter.toJson(writer, value.appleStoreLink)
    writer.name("complexAddress")
    stringAdapter.toJson(writer, value.complexAddress)
    writer.name("complexAddressLine1")
    stringAdapter.toJson(writer, value.complexAddressLine1)
    writer.name("complexAddressLine2")
    stringAdapter.toJson(writer, value.complexAddressLine2)
    writer.name("complexContactPhone")
    stringAdapter.toJson(writer, value.complexContactPhone)
    writer.name("dataStudioReport")
    stringAdapter.toJson(writer, value.dataStudioReport)
    writer.name("developerName")
    stringAdapter.toJson(writer, value.developerName)
    writer.name("gdprAnonymization")
    booleanAdapter.toJson(writer, value.gdprAnonymization)
    writer.name("googlePlayLink")
    stringAdapter.toJson(writer, value.googlePlayLink)
    writer.endObject()
  }

  /**
   * The 37 only presizes the builder for the fixed label.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SettingsGeneral").append(')')
  }
}
