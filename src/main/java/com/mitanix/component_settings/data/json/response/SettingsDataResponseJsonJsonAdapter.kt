/*
 * Converts the settings payload with the keys general, app and modules to and from
 * SettingsDataResponseJson. fromJson records which keys it read in a bit mask. It calls the
 * primary constructor only when all three were read. Otherwise it calls a constructor found by
 * reflection that fills the missing parameters with their Kotlin defaults, and it caches that
 * constructor for later calls. toJson always writes all three keys.
 */
package com.mitanix.component_settings.data.json.response

import com.mitanix.component_settings.data.json.entity.SettingsAppJson
import com.mitanix.component_settings.data.json.entity.SettingsGeneralJson
import com.mitanix.component_settings.data.json.entity.SettingsModulesJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SettingsDataResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<SettingsDataResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("general", "app", "modules")

  private val settingsGeneralJsonAdapter: JsonAdapter<SettingsGeneralJson> =
      moshi.adapter(SettingsGeneralJson::class.java, emptySet(), "general")

  private val settingsAppJsonAdapter: JsonAdapter<SettingsAppJson> =
      moshi.adapter(SettingsAppJson::class.java, emptySet(), "app")

  private val settingsModulesJsonAdapter: JsonAdapter<SettingsModulesJson> =
      moshi.adapter(SettingsModulesJson::class.java, emptySet(), "modules")

  @Volatile
  private var constructorRef: Constructor<SettingsDataResponseJson>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SettingsDataResponseJson").append(')')
  }

  override fun fromJson(reader: JsonReader): SettingsDataResponseJson {
    var general: SettingsGeneralJson? = null
    var app: SettingsAppJson? = null
    var modules: SettingsModulesJson? = null
    // All bits start set. Reading general clears bit 0, app clears bit 1 and modules clears bit 2.
    // A key whose value is an explicit null still clears its bit, so null is passed in place of
    // the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          general = settingsGeneralJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          app = settingsAppJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          modules = settingsModulesJsonAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with the low three bits cleared equals 0xfffffff8, so this holds only when all three keys
    // were read.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set
      @Suppress("UNCHECKED_CAST")
      return SettingsDataResponseJson(general, app, modules)
    }
    // This path is taken when at least one key was absent. For example, with only "general"
    // present the mask is 0xfffffffe, so bits 1 and 2 remain set and the constructor applies the
    // defaults for app and modules.
    val localConstructor: Constructor<SettingsDataResponseJson> = this.constructorRef ?:
        SettingsDataResponseJson::class.java.getDeclaredConstructor(SettingsGeneralJson::class.java,
        SettingsAppJson::class.java, SettingsModulesJson::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The mask goes into the Int parameter, and the final null fills the
    // DEFAULT_CONSTRUCTOR_MARKER parameter.
    return localConstructor.newInstance(
        general,
        app,
        modules,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SettingsDataResponseJson?) {
    if (value_ == null) {
      // Rejects a null top-level value. Its three fields are written in the order general, app,
      // modules, and each is passed to its adapter even when null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("general")
    settingsGeneralJsonAdapter.toJson(writer, value_.general)
    writer.name("app")
    settingsAppJsonAdapter.toJson(writer, value_.app)
    writer.name("modules")
    settingsModulesJsonAdapter.toJson(writer, value_.modules)
    writer.endObject()
  }
}
