/*
 * Reads and writes SettingsAppJson, a JSON object carrying two minimum-version strings, one per
 * mobile platform. Both values go through one shared String adapter and are kept exactly as
 * received, with no parsing or comparison in this adapter. Unknown keys are skipped, absent keys
 * stay null, and toJson writes both keys in option order.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsAppJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SettingsAppJson>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("minimal_android_version", "minimal_ios_version")

    /**
     * One adapter instance serves both fields; the name passed here only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "minimal_android_version")

    public override fun fromJson(reader: JsonReader): SettingsAppJson {
        var minimal_android_version: String? = null
        var minimal_ios_version: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 fills the Android value and index 1 the iOS value. If both keys are missing,
            // the result has two nulls.
            when (reader.selectName(options)) {
                0 -> minimal_android_version = stringAdapter.fromJson(reader)
                1 -> minimal_ios_version = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SettingsAppJson(
            minimal_android_version = minimal_android_version,
            minimal_ios_version = minimal_ios_version,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SettingsAppJson?) {
        // A null value is rejected outright, so callers that need null output must wrap with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimal_android_version")
        stringAdapter.toJson(writer, value_.minimal_android_version)
        writer.name("minimal_ios_version")
        stringAdapter.toJson(writer, value_.minimal_ios_version)
        writer.endObject()
    }

    /**
     * Capacity 37 equals 21 + 15 + 1, the length of the label appended below.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SettingsAppJson").append(')')
    }
}
