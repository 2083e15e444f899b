/*
 * Converts between GetDashboardResponseJson and a JSON object keyed by dashboard, passing the
 * inner object to the DashboardJson adapter that Moshi supplies. fromJson walks all keys and keeps
 * the last dashboard value, and it skips every other key together with its value. A null dashboard
 * fails as soon as it is read; a missing one fails once the object is closed. toJson always writes
 * exactly one key.
 */
package com.mitanix.feature_dashboard.data.json.response

import com.mitanix.feature_dashboard.data.json.entity.DashboardJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetDashboardResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetDashboardResponseJson>() {
    /**
     * Index 0 here is the only name selectName matches; every other key reports -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dashboard")

    private val dashboardJsonAdapter: JsonAdapter<DashboardJson> =
        moshi.adapter(DashboardJson::class.java, emptySet(), "dashboard")

    override fun fromJson(reader: JsonReader): GetDashboardResponseJson {
        var dashboard: DashboardJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dashboard = dashboardJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dashboard", "dashboard", reader)
                -1 -> {
                    reader.skipName()
                    // skipValue consumes a whole nested value, so unexpected fields of any shape
                    // are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so {"other":1} with no dashboard key throws
        // missingProperty.
        return GetDashboardResponseJson(
            dashboard = dashboard ?: throw Util.missingProperty("dashboard", "dashboard", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetDashboardResponseJson?) {
        // Writing null is refused outright; callers that need null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dashboard")
        dashboardJsonAdapter.toJson(writer, value.dashboard)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetDashboardResponseJson)"
}
