/*
 * Reads and writes SettingsApp as a JSON object with the single key minimalAndroidVersion, whose
 * value goes through a String adapter from Moshi. fromJson skips any other key and builds
 * SettingsApp directly, so an absent key yields a null version. toJson throws on a null
 * SettingsApp and otherwise always writes the key.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsAppJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsApp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minimalAndroidVersion")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "minimalAndroidVersion")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SettingsApp" + ')'
    }

    override fun fromJson(reader: JsonReader): SettingsApp {
        reader.beginObject()
        var minimalAndroidVersion: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The version stays a String, and nothing here parses or compares it.
                0 -> minimalAndroidVersion = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SettingsApp(minimalAndroidVersion)
    }

    override fun toJson(writer: JsonWriter, app: SettingsApp?) {
        if (app == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimalAndroidVersion")
        this.stringAdapter.toJson(writer, app.minimalAndroidVersion)
        writer.endObject()
    }
}
