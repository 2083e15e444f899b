/*
 * Converts CompanySettingsAllAsVipsJson to and from JSON with Moshi across three fields: module,
 * key and value. Reading walks the object once, matches each name against a prebuilt options table
 * and skips unknown names. It also records in a bitmask which fields appeared. When all three
 * appeared it calls the primary constructor directly; otherwise it reflectively calls Kotlin's
 * default-arguments constructor, which applies the class defaults for fields whose bits stay set.
 * Writing emits all three names.
 */
package com.mitanix.component_invite.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CompanySettingsAllAsVipsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanySettingsAllAsVipsJson>() {
  /**
   * The option indexes must match the when branches in fromJson: 0 is module, 1 is key, 2 is
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("module", "key", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "module")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "value")

  @Volatile
  private var constructorCache: Constructor<CompanySettingsAllAsVipsJson>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CompanySettingsAllAsVipsJson").append(')') }

  override fun fromJson(reader: JsonReader): CompanySettingsAllAsVipsJson {
    reader.beginObject()
    var module: String? = null
    var key: String? = null
    var value: Boolean? = null
    // A cleared bit marks a property read from the JSON; set bits get the constructor's default.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          module = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          key = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          value = booleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, meaning every field was read. Example:
    // JSON holding only "key" leaves the mask at 0xfffffffd, so the reflective path runs.
    if (mask == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return CompanySettingsAllAsVipsJson(
        module,
        key,
        value
      )
    }
    val localConstructor: Constructor<CompanySettingsAllAsVipsJson> = this.constructorCache
        ?: CompanySettingsAllAsVipsJson::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker slot.
    return localConstructor.newInstance(
        module,
        key,
        value,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, json: CompanySettingsAllAsVipsJson?) {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("module")
    stringAdapter.toJson(writer, json.module)

    writer.name("key")
    stringAdapter.toJson(writer, json.key)

    writer.name("value")
    booleanAdapter.toJson(writer, json.value)

    writer.endObject()
  }
}
