/*
 * Reads and writes the {"setting": {...}} envelope and hands the inner object to the
 * CompanySettingsAllAsVipsJson adapter obtained from Moshi. fromJson loops over the keys, stores
 * the last setting seen, skips all others, and after endObject requires that setting appeared.
 * toJson writes that one key.
 */
package com.mitanix.component_invite.data.json.response

import com.mitanix.component_invite.data.json.entity.CompanySettingsAllAsVipsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCompanySettingsAllAsVipsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetCompanySettingsAllAsVipsResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("setting")
    private val settingAdapter: JsonAdapter<CompanySettingsAllAsVipsJson> =
        moshi.adapter(CompanySettingsAllAsVipsJson::class.java, emptySet(), "setting")

    override fun fromJson(reader: JsonReader): GetCompanySettingsAllAsVipsResponseJson {
        var setting: CompanySettingsAllAsVipsJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "setting": null fails at once with an unexpected-null error instead
                // of reaching the missing-property check.
                0 -> setting = settingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setting", "setting", reader)
                -1 -> {
                    // Any other key is skipped together with its value, so
                    // {"setting":{...},"meta":1} reads only setting.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with setting still null and throws
        // missingProperty.
        return GetCompanySettingsAllAsVipsResponseJson(setting = setting ?: throw Util.missingProperty("setting", "setting", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GetCompanySettingsAllAsVipsResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setting")
        settingAdapter.toJson(writer, value_.setting)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetCompanySettingsAllAsVipsResponseJson)"
}
