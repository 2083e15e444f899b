/*
 * Maps LicensePlateRequestJson to and from a JSON object with the keys license_plate and default,
 * handing the values to String and Boolean adapters taken from the given Moshi. fromJson records
 * in a bit mask whether default appeared. It then calls either the plain constructor or a defaults
 * constructor that is found by reflection and cached.
 */
package com.mitanix.component_parking.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LicensePlateRequestJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LicensePlateRequestJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("license_plate",
            "default")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "license_plate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            emptySet(), "default")

    @Volatile
    private var constructorCache: Constructor<LicensePlateRequestJson>? = null

    override fun fromJson(reader: JsonReader): LicensePlateRequestJson {
        var licensePlate: String? = null
        var default: Boolean? = null
        // Every bit starts set, and a bit is cleared when its key is read; only bit 0x2, for
        // default, is ever cleared here.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> licensePlate = stringAdapter.fromJson(reader)
                1 -> {
                    default = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Example: with default present the mask is -1 and 0x2.inv() = -3, so the plain
        // constructor runs. With default missing the mask stays -1, so the defaults constructor
        // supplies that parameter's declared default.
        if (mask0 == 0x2.inv()) {
            return LicensePlateRequestJson(licensePlate, default)
        } else {
            // Concurrent first calls may each look the constructor up and each stores an equal
            // one; after that, calls skip the reflection.
            val localConstructor: Constructor<LicensePlateRequestJson> = this.constructorCache ?:
                    LicensePlateRequestJson::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorCache = it
                    }
            return localConstructor.newInstance(licensePlate, default, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LicensePlateRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license_plate")
        stringAdapter.toJson(writer, value_.license_plate)
        writer.name("default")
        booleanAdapter.toJson(writer, value_.default)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(45) {
                append("GeneratedJsonAdapter(")
                append("LicensePlateRequestJson")
                append(')')
            }
}
