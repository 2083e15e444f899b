/*
 * Reads and writes ParkingSettingsModule as a JSON object with the keys enabled and
 * guestInvitation, both handled by one Boolean adapter from Moshi. fromJson skips unknown keys and
 * passes whatever it read straight to the constructor, so an absent key becomes null. toJson
 * writes both keys, enabled first.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParkingSettingsModuleJsonAdapter(moshi: Moshi) :
        JsonAdapter<ParkingSettingsModule>() {
    /**
     * Index 0 maps to enabled and index 1 maps to guestInvitation in the when block of fromJson,
     * so this order must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "guestInvitation"
    )

    /**
     * Shared by both enabled and guestInvitation.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ParkingSettingsModule" + ')'
    }

    override fun fromJson(reader: JsonReader): ParkingSettingsModule {
        reader.beginObject()
        var enabled: Boolean? = null
        var guestInvitation: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = this.booleanAdapter.fromJson(reader)
                }
                1 -> guestInvitation = this.booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"enabled":true} yields enabled true and guestInvitation null.
        return ParkingSettingsModule(enabled, guestInvitation)
    }

    override fun toJson(writer: JsonWriter, module: ParkingSettingsModule?) {
        if (module == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        this.booleanAdapter.toJson(writer, module.enabled)
        writer.name("guestInvitation")
        this.booleanAdapter.toJson(writer, module.guestInvitation)
        writer.endObject()
    }
}
