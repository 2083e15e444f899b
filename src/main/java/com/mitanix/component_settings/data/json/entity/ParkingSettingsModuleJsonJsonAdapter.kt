/*
 * Converts ParkingSettingsModuleJson to and from JSON with two Boolean keys, enabled and
 * guest_invitation. One Boolean adapter reads and writes both keys. fromJson fills each local by
 * its option index and skips unknown keys. toJson writes both names in option order.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ParkingSettingsModuleJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParkingSettingsModuleJson>() {
    /**
     * enabled is index 0 and guest_invitation is index 1. These positions must stay in step with
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "guest_invitation")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    public override fun fromJson(reader: JsonReader): ParkingSettingsModuleJson {
        var enabled: Boolean? = null
        var guest_invitation: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"guest_invitation":true}, enabled stays null and guest_invitation becomes true,
            // because absent keys are never given a default.
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader)
                1 -> guest_invitation = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ParkingSettingsModuleJson(
            enabled = enabled,
            guest_invitation = guest_invitation,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ParkingSettingsModuleJson?) {
        // A null value cannot be written directly; the adapter must be wrapped with nullSafe() for
        // that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("guest_invitation")
        booleanAdapter.toJson(writer, value_.guest_invitation)
        writer.endObject()
    }

    /**
     * 47 = 21 for the prefix + 25 for ParkingSettingsModuleJson + 1 for ')'.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ParkingSettingsModuleJson").append(')')
    }
}
