/*
 * Converts SettingsGeneralJson to and from a JSON object with eleven optional fields. Ten of them
 * are strings and one, gdpr_anonymization, is a Boolean. Reading matches each key against the
 * option list and sends index 9 to the Boolean adapter and every other known index to the String
 * adapter. Unknown keys are skipped and absent keys stay null. Writing emits all eleven names in
 * the same order as the options.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SettingsGeneralJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SettingsGeneralJson>() {
    /**
     * Names are listed alphabetically, and each one's position (0 to 10) is the number used in the
     * fromJson branches. Adding a field means updating options, the locals, the branches and
     * toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_family", "app_tagline",
        "apple_store_link", "complex_address", "complex_address_line_1", "complex_address_line_2",
        "complex_contact_phone", "data_studio_report", "developer_name", "gdpr_anonymization",
        "google_play_link")

    /**
     * Shared by all ten string fields; the field name given here is only a label for the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "app_family")

    /**
     * Used only for gdpr_anonymization, which is option index 9.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gdpr_anonymization")

    public override fun fromJson(reader: JsonReader): SettingsGeneralJson {
        var app_family: String? = null
        var app_tagline: String? = null
        var apple_store_link: String? = null
        var complex_address: String? = null
        var complex_address_line_1: String? = null
        var complex_address_line_2: String? = null
        var complex_contact_phone: String? = null
        var data_studio_report: String? = null
        var developer_name: String? = null
        var gdpr_anonymization: Boolean? = null
        var google_play_link: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"app_family":"a","unknown":[1,2],"gdpr_anonymization":false}, index 0 sets
            // app_family to "a", the -1 branch skips the whole array, and index 9 sets
            // gdpr_anonymization to false. The other nine fields stay null.
            when (reader.selectName(options)) {
                0 -> app_family = stringAdapter.fromJson(reader)
                1 -> app_tagline = stringAdapter.fromJson(reader)
                2 -> apple_store_link = stringAdapter.fromJson(reader)
                3 -> complex_address = stringAdapter.fromJson(reader)
                4 -> complex_address_line_1 = stringAdapter.fromJson(reader)
                5 -> complex_address_line_2 = stringAdapter.fromJson(reader)
                6 -> complex_contact_phone = stringAdapter.fromJson(reader)
                7 -> data_studio_report = stringAdapter.fromJson(reader)
                8 -> developer_name = stringAdapter.fromJson(reader)
                // Index 9 is the one branch that reads a Boolean. A string value at this key would
                // go to the Boolean adapter and fail there, not be stored as text.
                9 -> gdpr_anonymization = booleanAdapter.fromJson(reader)
                10 -> google_play_link = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eleven values go to the constructor as they are, so nulls for missing keys reach
        // SettingsGeneralJson unchanged.
        return SettingsGeneralJson(
            app_family = app_family,
            app_tagline = app_tagline,
            apple_store_link = apple_store_link,
            complex_address = complex_address,
            complex_address_line_1 = complex_address_line_1,
            complex_address_line_2 = complex_address_line_2,
            complex_contact_phone = complex_contact_phone,
            data_studio_report = data_studio_report,
            developer_name = developer_name,
            gdpr_anonymization = gdpr_anonymization,
            google_play_link = google_play_link,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SettingsGeneralJson?) {
        // Writing null directly is refused; wrap the adapter with nullSafe() to permit it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Field order in the output mirrors the options list, so a round trip keeps a stable key
        // order.
        writer.beginObject()
        writer.name("app_family")
        stringAdapter.toJson(writer, value_.app_family)
        writer.name("app_tagline")
        stringAdapter.toJson(writer, value_.app_tagline)
        writer.name("apple_store_link")
        stringAdapter.toJson(writer, value_.apple_store_link)
        writer.name("complex_address")
        stringAdapter.toJson(writer, value_.complex_address)
        writer.name("complex_address_line_1")
        stringAdapter.toJson(writer, value_.complex_address_line_1)
        writer.name("complex_address_line_2")
        stringAdapter.toJson(writer, value_.complex_address_line_2)
        writer.name("complex_contact_phone")
        stringAdapter.toJson(writer, value_.complex_contact_phone)
        writer.name("data_studio_report")
        stringAdapter.toJson(writer, value_.data_studio_report)
        writer.name("developer_name")
        stringAdapter.toJson(writer, value_.developer_name)
        writer.name("gdpr_anonymization")
        booleanAdapter.toJson(writer, value_.gdpr_anonymization)
        writer.name("google_play_link")
        stringAdapter.toJson(writer, value_.google_play_link)
        writer.endObject()
    }

    /**
     * 41 = 21 prefix characters + 19 for SettingsGeneralJson + 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SettingsGeneralJson").append(')')
    }
}
