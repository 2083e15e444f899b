/*
 * Converts AccessSettingsModuleJson to and from a JSON object with five fields. Reading walks the
 * object key by key, matches each name against a fixed option list and hands the value to a shared
 * Boolean or String adapter chosen by the match index. Writing emits all five names in that same
 * order. No key is required, so a missing key leaves its field null.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AccessSettingsModuleJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessSettingsModuleJson>() {
    /**
     * Each name's position here is the index tested in fromJson, so reordering or inserting a name
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acs_photo_enabled", "enabled",
        "lock_code", "cards_provider", "elevators_precall_enabled")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "acs_photo_enabled")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lock_code")

    public override fun fromJson(reader: JsonReader): AccessSettingsModuleJson {
        var acs_photo_enabled: Boolean? = null
        var enabled: Boolean? = null
        var lock_code: String? = null
        var cards_provider: String? = null
        var elevators_precall_enabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any name not in options. A repeated key is read again and
            // the later value wins: enabled true then enabled false yields false.
            when (reader.selectName(options)) {
                0 -> acs_photo_enabled = booleanAdapter.fromJson(reader)
                1 -> enabled = booleanAdapter.fromJson(reader)
                2 -> lock_code = stringAdapter.fromJson(reader)
                3 -> cards_provider = stringAdapter.fromJson(reader)
                4 -> elevators_precall_enabled = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccessSettingsModuleJson(
            acs_photo_enabled = acs_photo_enabled,
            enabled = enabled,
            lock_code = lock_code,
            cards_provider = cards_provider,
            elevators_precall_enabled = elevators_precall_enabled,
        )
    }

    /**
     * A null field still gets its name written; whether it then shows up as null depends on the
     * writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: AccessSettingsModuleJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acs_photo_enabled")
        booleanAdapter.toJson(writer, value_.acs_photo_enabled)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("lock_code")
        stringAdapter.toJson(writer, value_.lock_code)
        writer.name("cards_provider")
        stringAdapter.toJson(writer, value_.cards_provider)
        writer.name("elevators_precall_enabled")
        booleanAdapter.toJson(writer, value_.elevators_precall_enabled)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact label length: 21 for the prefix, 24 for the type name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AccessSettingsModuleJson").append(')')
    }
}
