/*
 * Maps GetLicensePlatesResponseJson to and from a JSON object with a single license_plates key,
 * whose array goes through a List<LicensePlateJson> adapter built from the given Moshi. Unlike the
 * mask-based adapters, fromJson always calls the constructor directly.
 */
package com.mitanix.component_parking.data.json.response

import com.mitanix.component_parking.data.json.entity.LicensePlateJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetLicensePlatesResponseJsonJsonAdapter(
    moshi: Moshi) : JsonAdapter<GetLicensePlatesResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("license_plates")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can choose an adapter for the
     * LicensePlateJson items.
     */
    private val listOfLicensePlateJsonAdapter: JsonAdapter<List<LicensePlateJson>> =
            moshi.adapter<List<LicensePlateJson>>(Types.newParameterizedType(List::class.java,
            LicensePlateJson::class.java), emptySet(), "license_plates")

    override fun fromJson(reader: JsonReader): GetLicensePlatesResponseJson {
        var licensePlates: List<LicensePlateJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> licensePlates = listOfLicensePlateJsonAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If license_plates is absent, or its adapter returns null, the constructor receives null;
        // no missing-property error is raised.
        return GetLicensePlatesResponseJson(license_plates = licensePlates)
    }

    override fun toJson(writer: JsonWriter, value_: GetLicensePlatesResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license_plates")
        listOfLicensePlateJsonAdapter.toJson(writer, value_.license_plates)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(50) {
                append("GeneratedJsonAdapter(")
                append("GetLicensePlatesResponseJson")
                append(')')
            }
}
