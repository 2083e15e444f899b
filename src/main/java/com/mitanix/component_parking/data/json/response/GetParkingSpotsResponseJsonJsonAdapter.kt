/*
 * Maps GetParkingSpotsResponseJson to and from a JSON object with the keys companies and
 * spots_count, using a List<ParkingSpotCompanyJson> adapter and a ParkingSpotsJson adapter from
 * the given Moshi. Both keys are required. fromJson rejects a null value as soon as it is read,
 * but rejects a missing key only after the whole object has been consumed. toJson writes both keys
 * in a fixed order.
 */
package com.mitanix.component_parking.data.json.response

import com.mitanix.component_parking.data.json.entity.ParkingSpotCompanyJson
import com.mitanix.component_parking.data.json.entity.ParkingSpotsJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetParkingSpotsResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetParkingSpotsResponseJson>() {
    /**
     * Index 0 is companies and 1 is spots_count; any other key is skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("companies", "spots_count")

    private val listOfParkingSpotCompanyJsonAdapter: JsonAdapter<List<ParkingSpotCompanyJson>> =
            moshi.adapter<List<ParkingSpotCompanyJson>>(Types.newParameterizedType(List::class.java,
            ParkingSpotCompanyJson::class.java), emptySet(), "companies")

    private val parkingSpotsJsonAdapter: JsonAdapter<ParkingSpotsJson> =
            moshi.adapter<ParkingSpotsJson>(ParkingSpotsJson::class.java, emptySet(), "spots_count")

    override fun fromJson(reader: JsonReader): GetParkingSpotsResponseJson {
        var companies: List<ParkingSpotCompanyJson>? = null
        var spotsCount: ParkingSpotsJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null result for a present key, such as an explicit JSON null, throws here
                // instead of being stored.
                0 -> companies = listOfParkingSpotCompanyJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("companies", "companies", reader)
                1 -> spotsCount = parkingSpotsJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("spots_count", "spots_count", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after endObject. companies is evaluated first, so an object that
        // lacks both keys fails with an error naming companies.
        return GetParkingSpotsResponseJson(
                companies = companies ?: throw Util.missingProperty("companies", "companies",
                    reader),
                spots_count = spotsCount ?: throw Util.missingProperty("spots_count",
                        "spots_count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetParkingSpotsResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("companies")
        listOfParkingSpotCompanyJsonAdapter.toJson(writer, value_.companies)
        writer.name("spots_count")
        parkingSpotsJsonAdapter.toJson(writer, value_.spots_count)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(49) {
                append("GeneratedJsonAdapter(")
                append("GetParkingSpotsResponseJson")
                append(')')
            }
}
