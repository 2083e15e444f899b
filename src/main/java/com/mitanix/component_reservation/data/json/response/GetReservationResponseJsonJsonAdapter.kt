/*
 * Maps GetReservationResponseJson to and from a JSON object whose single field
 * "reservations_product" holds one product object. The product is decoded and encoded by the
 * ReservationProductJson adapter that Moshi resolves in the constructor. fromJson loops over every
 * key, keeps only this one, and then insists that it appeared with a non-null value.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.component_reservation.data.json.entity.ReservationProductJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetReservationResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetReservationResponseJson>() {
    /**
     * The key is singular, unlike the list key used by the product list response, so the two must
     * not be confused when editing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservations_product")

    /**
     * Even though the field is named as nullable, a null result is rejected in fromJson.
     */
    private val nullableReservationProductJsonAdapter: JsonAdapter<ReservationProductJson> =
        moshi.adapter(
            ReservationProductJson::class.java,
            emptySet(),
            "reservations_product"
        )

    override fun toString(): String {
        // 48 = 21 (prefix) + 26 (type name) + 1 (parenthesis).
        val result = StringBuilder(48)
        result.append("GeneratedJsonAdapter(").append("GetReservationResponseJson").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): GetReservationResponseJson {
        reader.beginObject()

        var reservations_product: ReservationProductJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"reservations_product": null} throws here. A repeated key keeps the last
                // decoded product.
                0 -> reservations_product =
                    nullableReservationProductJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reservations_product",
                            "reservations_product",
                            reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value is needed even for unknown keys. Otherwise the next
                    // selectName would read a value as a name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Reached with null only when the key was absent. For example, {"other": 1} ends here with
        // missingProperty.
        return GetReservationResponseJson(
            reservations_product = reservations_product
                ?: throw Util.missingProperty(
                    "reservations_product",
                    "reservations_product",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, response: GetReservationResponseJson?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is written before the nested adapter runs, so the product object becomes this
        // key's value.
        writer.name("reservations_product")
        nullableReservationProductJsonAdapter.toJson(writer, response.reservations_product)
        writer.endObject()
    }
}
