/*
 * Maps EditLicensePlatesResponseJson to and from a JSON object with the keys updated and
 * license_plate, using a Boolean adapter and a nullable LicensePlateJson adapter from the given
 * Moshi. fromJson clears one mask bit for each key it reads. With both keys read it calls the
 * plain constructor; otherwise it uses a cached defaults constructor that fills in what is absent.
 */
package com.mitanix.component_parking.data.json.response

import com.mitanix.component_parking.data.json.entity.LicensePlateJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EditLicensePlatesResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditLicensePlatesResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updated", "license_plate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            emptySet(), "updated")

    private val nullableLicensePlateJsonAdapter: JsonAdapter<LicensePlateJson?> =
            moshi.adapter<LicensePlateJson?>(LicensePlateJson::class.java, emptySet(),
            "license_plate")

    @Volatile
    private var constructorCache: Constructor<EditLicensePlatesResponseJson>? = null

    override fun fromJson(reader: JsonReader): EditLicensePlatesResponseJson {
        var updated: Boolean? = null
        var licensePlate: LicensePlateJson? = null
        // Bit 0x1 tracks updated and 0x2 tracks license_plate; a bit stays set until its key is
        // read, even when the value read is null.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key replaces the earlier value; an unknown key is skipped together with
            // its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    updated = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    licensePlate = nullableLicensePlateJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Example: with both keys read the mask is -1 and 1.inv() and 2.inv() = -4. With only
        // license_plate read it is -3, so bit 0x1 remains set and updated takes its declared
        // default.
        if (mask0 == 0x3.inv()) {
            return EditLicensePlatesResponseJson(updated = updated, license_plate = licensePlate)
        } else {
            val localConstructor: Constructor<EditLicensePlatesResponseJson> =
                    this.constructorCache ?:
                    EditLicensePlatesResponseJson::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, LicensePlateJson::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Cached after the first reflective lookup; concurrent first calls may
                        // each repeat the lookup.
                        this.constructorCache = it
                    }
            return localConstructor.newInstance(updated, licensePlate, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EditLicensePlatesResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // updated is always written before license_plate.
        writer.beginObject()
        writer.name("updated")
        booleanAdapter.toJson(writer, value_.updated)
        writer.name("license_plate")
        nullableLicensePlateJsonAdapter.toJson(writer, value_.license_plate)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(51) {
                append("GeneratedJsonAdapter(")
                append("EditLicensePlatesResponseJson")
                append(')')
            }
}
