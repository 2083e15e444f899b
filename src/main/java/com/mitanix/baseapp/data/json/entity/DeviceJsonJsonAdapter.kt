/*
 * Converts DeviceJson objects to and from JSON objects with a required "code" and an optional
 * "type", where an absent "type" falls back to the constructor's default. fromJson records in a
 * bit mask whether "type" was read. After the object closes it either calls the primary
 * constructor or uses Kotlin's synthetic default-argument constructor, which is found by
 * reflection once and cached. toJson always writes both names.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceJson>() {
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DeviceJson").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    @Volatile
    private var constructorRef: Constructor<DeviceJson>? = null

    public override fun fromJson(reader: JsonReader): DeviceJson {
        var code: String? = null
        var type: String? = null
        // All bits start set. Clearing bit 1 (value 2) records that "type", the second constructor
        // parameter, was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    // -1 and 0xfffffffd gives 0xfffffffd, which is -3, the value tested after the
                    // loop.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -3 only when "type" was read. A null read has already thrown, so type is
        // non-null here and the cast holds.
        return if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            DeviceJson(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                type = type as String
            )
        } else {
            // Defaulted parameters are resolved through the synthetic constructor and the bit mask.
            val localConstructor: Constructor<DeviceJson> = this.constructorRef ?: DeviceJson::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask still has bit 1 set and type is null, so the synthetic constructor uses the
            // default for "type". The trailing null fills the marker parameter.
            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                type,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DeviceJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
