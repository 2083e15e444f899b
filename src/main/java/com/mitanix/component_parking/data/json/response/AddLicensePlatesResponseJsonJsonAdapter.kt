/*
 * Maps AddLicensePlatesResponseJson to and from a JSON object with the keys created and
 * license_plate, using a Boolean adapter and a nullable LicensePlateJson adapter from the given
 * Moshi. fromJson marks each key it reads in a bit mask. When both keys were read, the plain
 * constructor runs; otherwise a cached defaults constructor fills in the missing ones.
 */
package com.mitanix.component_parking.data.json.response

import com.mitanix.component_parking.data.json.entity.LicensePlateJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddLicensePlatesResponseJsonJsonAdapter(
    moshi: Moshi) : JsonAdapter<AddLicensePlatesResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("created", "license_plate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            emptySet(), "created")

    private val nullableLicensePlateJsonAdapter: JsonAdapter<LicensePlateJson?> =
            moshi.adapter<LicensePlateJson?>(LicensePlateJson::class.java, emptySet(),
            "license_plate")

    @Volatile
    private var constructorCache: Constructor<AddLicensePlatesResponseJson>? = null

    override fun fromJson(reader: JsonReader): AddLicensePlatesResponseJson {
        var created: Boolean? = null
        var licensePlate: LicensePlateJson? = null
        // Bit 0x1 stands for created and 0x2 for license_plate; a bit stays set until its key is
        // read, even when the value read is null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is already cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    created = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    licensePlate = nullableLicensePlateJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Example: with both keys read the mask is -1 and 1.inv() and 2.inv() = -4 = 0x3.inv().
        // With only created read it is -2, so bit 0x2 stays set and license_plate takes its
        // declared default.
        if (mask0 == 0x3.inv()) {
            return AddLicensePlatesResponseJson(created = created, license_plate = licensePlate)
        } else {
            val localConstructor: Constructor<AddLicensePlatesResponseJson> =
                    this.constructorCache ?:
                    AddLicensePlatesResponseJson::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, LicensePlateJson::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored after the first reflective lookup, so later calls skip
                        // getDeclaredConstructor.
                        this.constructorCache = it
                    }
            return localConstructor.newInstance(created, licensePlate, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddLicensePlatesResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, created first, whatever order fromJson accepted them
        // in.
        writer.beginObject()
        writer.name("created")
        booleanAdapter.toJson(writer, value_.created)
        writer.name("license_plate")
        nullableLicensePlateJsonAdapter.toJson(writer, value_.license_plate)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(50) {
                append("GeneratedJsonAdapter(")
                append("AddLicensePlatesResponseJson")
                append(')')
            }
}
