/*
 * Reads and writes BaseSettingsModuleJson as a JSON object holding only the enabled flag. fromJson
 * consumes one whole object and drops every other key. toJson writes that single key back.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BaseSettingsModuleJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseSettingsModuleJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    public override fun fromJson(reader: JsonReader): BaseSettingsModuleJson {
        var enabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only known name. If the enabled key is absent, the field stays null
            // rather than becoming false.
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
        return BaseSettingsModuleJson(
            enabled = enabled,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BaseSettingsModuleJson?) {
        // A null argument is rejected here, so callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    /**
     * 44 = 21 prefix characters + 22 for BaseSettingsModuleJson + 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BaseSettingsModuleJson").append(')')
    }
}
