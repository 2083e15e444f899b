/*
 * Serialises GuestbookSettingsModuleJson as a single-key JSON object carrying the nullable enabled
 * flag. Keys other than enabled are skipped during reading, and toJson writes enabled even when it
 * is null.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GuestbookSettingsModuleJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuestbookSettingsModuleJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    public override fun fromJson(reader: JsonReader): GuestbookSettingsModuleJson {
        var enabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // When the key appears twice, each occurrence overwrites the local, so only the last
            // value reaches the constructor.
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader moves past the closing brace before an
        // enclosing adapter continues.
        reader.endObject()
        return GuestbookSettingsModuleJson(
            enabled = enabled,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GuestbookSettingsModuleJson?) {
        // A null value is refused, and the message points to nullSafe() as the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    /**
     * 49 is the label length: the 21-character prefix, 27 for the type name and 1 more for ')'.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("GuestbookSettingsModuleJson").append(')')
    }
}
