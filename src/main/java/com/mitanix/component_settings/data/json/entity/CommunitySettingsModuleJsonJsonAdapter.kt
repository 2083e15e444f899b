/*
 * Maps CommunitySettingsModuleJson to and from a JSON object whose one recognised key is enabled.
 * While reading, any other key is skipped as a name-value pair so the reader stays aligned.
 * Writing always emits exactly that one key.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CommunitySettingsModuleJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommunitySettingsModuleJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    public override fun fromJson(reader: JsonReader): CommunitySettingsModuleJson {
        var enabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Only a match on enabled returns 0. For input such as {"x":1,"enabled":true}, x is
            // skipped and enabled becomes true.
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommunitySettingsModuleJson(
            enabled = enabled,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CommunitySettingsModuleJson?) {
        // The check makes a null value an error, not an empty object; use nullSafe() for nullable
        // writes.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    /**
     * Capacity 49 matches 21 + 27 + 1 characters of the label built below.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CommunitySettingsModuleJson").append(')')
    }
}
