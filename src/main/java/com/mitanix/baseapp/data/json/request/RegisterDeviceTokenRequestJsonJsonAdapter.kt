/*
 * Converts RegisterDeviceTokenRequestJson to and from a JSON object whose single key, device, is
 * handed to the DeviceJson adapter that Moshi supplies, so the nested format is decided there.
 * fromJson skips every other key and requires device to be present and non-null; toJson writes
 * only that key.
 */
package com.mitanix.baseapp.data.json.request

import com.mitanix.baseapp.data.json.entity.DeviceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterDeviceTokenRequestJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceTokenRequestJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    private val deviceJsonAdapter: JsonAdapter<DeviceJson> = moshi.adapter(DeviceJson::class.java,
        emptySet(), "device")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RegisterDeviceTokenRequestJson").append(')') }


    override fun fromJson(reader: JsonReader): RegisterDeviceTokenRequestJson {
        var device: DeviceJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for device throws unexpectedNull; if the key appears more than once,
                // the last value wins.
                0 -> device = this.deviceJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("device", "device", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // device can still be null here only when the key never appeared, and that case throws
        // missingProperty.
        return RegisterDeviceTokenRequestJson(
            device = device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: RegisterDeviceTokenRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        this.deviceJsonAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}
