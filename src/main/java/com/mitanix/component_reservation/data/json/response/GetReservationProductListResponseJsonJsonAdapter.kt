/*
 * Converts the paged product list response, in which both "paging" and "reservations_products" are
 * required. fromJson reads the fields in any order and sends each to the PagingJson adapter or to
 * the List<ReservationProductJson> adapter, skipping unknown keys. A field that appears with a
 * JSON null fails inside the loop, and a field that never appears fails after the closing brace.
 * toJson writes both keys in fixed order.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_reservation.data.json.entity.ReservationProductJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetReservationProductListResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetReservationProductListResponseJson>() {
    /**
     * Index 0 is "paging" and index 1 is "reservations_products". The when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paging", "reservations_products")

    private val pagingJsonAdapter: JsonAdapter<PagingJson> =
        moshi.adapter(PagingJson::class.java, emptySet(), "paging")

    /**
     * A JsonAdapter's fromJson can still return null whatever its type argument, which is why the
     * read below checks the result.
     */
    private val nullableListOfNullableReservationProductJsonAdapter: JsonAdapter<List<ReservationProductJson>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReservationProductJson::class.java
            ), emptySet(), "reservations_products"
        )

    override fun toString(): String {
        // 59 = 21 (prefix) + 37 (type name) + 1 (parenthesis).
        val result = StringBuilder(59)
        result.append("GeneratedJsonAdapter(").append("GetReservationProductListResponseJson")
            .append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): GetReservationProductListResponseJson {
        reader.beginObject()

        var paging: PagingJson? = null
        var reservations_products: List<ReservationProductJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paging = pagingJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paging", "paging", reader)
                // A JSON null fails here, but an empty array [] is accepted and gives an empty
                // list.
                1 -> reservations_products =
                    nullableListOfNullableReservationProductJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reservations_products",
                            "reservations_products",
                            reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Kotlin evaluates arguments in order. If both keys are missing, the error names paging,
        // because that check runs first.
        return GetReservationProductListResponseJson(
            paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
            reservations_products = reservations_products
                ?: throw Util.missingProperty(
                    "reservations_products",
                    "reservations_products",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, response: GetReservationProductListResponseJson?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paging")
        pagingJsonAdapter.toJson(writer, response.paging)
        // The list is written with the same adapter used for reading, so a round trip keeps
        // element order.
        writer.name("reservations_products")
        nullableListOfNullableReservationProductJsonAdapter.toJson(
            writer,
            response.reservations_products
        )
        writer.endObject()
    }
}
