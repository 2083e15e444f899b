/*
 * Converts a Settings to and from a JSON object with the keys general, app and modules, handing
 * each value to the adapter for its type. fromJson records in a bit mask which keys it saw and, if
 * all three appeared, calls the normal constructor; otherwise it calls the defaults constructor,
 * where each set bit makes that parameter take its declared default.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class SettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Settings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("general", "app", "modules")

  private val generalAdapter: JsonAdapter<SettingsGeneral> = moshi.adapter(SettingsGeneral::class.java,
      emptySet(), "general")

  private val appAdapter: JsonAdapter<SettingsApp> = moshi.adapter(SettingsApp::class.java,
      emptySet(), "app")

  private val modulesAdapter: JsonAdapter<SettingsModules> =
      moshi.adapter(SettingsModules::class.java, emptySet(), "modules")

  @Volatile
  private var constructorRef: Constructor<Settings>? = null

  override fun fromJson(reader: JsonReader): Settings {
    var general: SettingsGeneral? = null
    var app: SettingsApp? = null
    var modules: SettingsModules? = null
    // Starts with all bits set; bit 0 is general, bit 1 app, bit 2 modules, and reading a key
    // clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          general = generalAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          app = appAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          modules = modulesAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys clears bits 0 to 2 of -1, giving 0xfffffff8. With only "general" read
    // the mask is 0xfffffffe, so app and modules take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present, invoke the constructor.
      return Settings(
          general = general,
          app = app,
          modules = modules
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Settings> = this.constructorRef ?:
          Settings::class.java.getDeclaredConstructor(SettingsGeneral::class.java,
          SettingsApp::class.java, SettingsModules::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker slot. A key that was present clears its bit even if its
      // value came back null, so null is passed rather than the default.
      return localConstructor.newInstance(
          general,
          app,
          modules,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Settings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written in a fixed order, whatever their values.
    writer.beginObject()
    writer.name("general")
    generalAdapter.toJson(writer, value.general)
    writer.name("app")
    appAdapter.toJson(writer, value.app)
    writer.name("modules")
    modulesAdapter.toJson(writer, value.modules)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Settings").append(')')
  }
}
