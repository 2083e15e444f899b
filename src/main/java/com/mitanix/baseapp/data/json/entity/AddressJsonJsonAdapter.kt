/*
 * Converts AddressJson objects to and from JSON objects with six optional string keys, all read
 * and written through one shared nullable String adapter from Moshi. fromJson keeps each value in
 * a local, skips any name outside the options table and builds the AddressJson after the object
 * closes. No key is required, so an empty object yields an address whose fields are all null.
 * toJson writes the six names in a fixed order whatever their values.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddressJsonJsonAdapter(moshi: Moshi) : JsonAdapter<AddressJson>() {
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AddressJson").append(')')
    }

    /**
     * The when branches below use these positions as indexes 0 to 5, so reordering the names means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("street", "descnumber",
            "orientnumber", "city", "zip", "country")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "street")

    public override fun fromJson(reader: JsonReader): AddressJson {
        var street: String? = null
        var descnumber: String? = null
        var orientnumber: String? = null
        var city: String? = null
        var zip: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whatever the adapter returns is stored, null included. A repeated key overwrites
                // the earlier value.
                0 -> street = stringAdapter.fromJson(reader)
                1 -> descnumber = stringAdapter.fromJson(reader)
                2 -> orientnumber = stringAdapter.fromJson(reader)
                3 -> city = stringAdapter.fromJson(reader)
                4 -> zip = stringAdapter.fromJson(reader)
                5 -> country = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressJson(
            street = street,
            descnumber = descnumber,
            orientnumber = orientnumber,
            city = city,
            zip = zip,
            country = country
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AddressJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null values are still handed to the writer, and its serializeNulls setting decides
        // whether those names appear in the output.
        writer.beginObject()
        writer.name("street")
        stringAdapter.toJson(writer, value_.street)
        writer.name("descnumber")
        stringAdapter.toJson(writer, value_.descnumber)
        writer.name("orientnumber")
        stringAdapter.toJson(writer, value_.orientnumber)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("zip")
        stringAdapter.toJson(writer, value_.zip)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}
