/*
 * Reads and writes GuestbookSettingsModule as a JSON object with the single key enabled, handing
 * the value to a Boolean adapter from Moshi. fromJson skips unknown keys and calls the constructor
 * directly, so a missing enabled key arrives as null rather than as a declared default. toJson
 * throws on a null module and otherwise always writes enabled.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GuestbookSettingsModuleJsonAdapter(moshi: Moshi) :
        JsonAdapter<GuestbookSettingsModule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GuestbookSettingsModule" + ')'
    }

    override fun fromJson(reader: JsonReader): GuestbookSettingsModule {
        reader.beginObject()
        var enabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> enabled = this.booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing enabled key and an explicit null both reach the constructor as null, and the
        // two cannot be told apart afterwards.
        return GuestbookSettingsModule(enabled)
    }

    override fun toJson(writer: JsonWriter, module: GuestbookSettingsModule?) {
        if (module == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        this.booleanAdapter.toJson(writer, module.enabled)
        writer.endObject()
    }
}
