/*
 * Reads and writes the paged list response: an object with a required "paging" object and an
 * optional "reservations" array. At construction Moshi supplies a PagingJson adapter and a
 * List<ReservationJson> adapter. fromJson sends each known key to one of them and skips any other
 * key. paging must be present and non-null, while a missing or null reservations array gives a
 * null list.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetMyReservationListResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMyReservationListResponseJson>() {
    /**
     * selectName returns 0 for "paging", 1 for "reservations" and -1 otherwise, and the when
     * branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paging", "reservations")

    private val pagingJsonAdapter: JsonAdapter<PagingJson> =
        moshi.adapter(PagingJson::class.java, emptySet(), "paging")

    /**
     * Built from the parameterized type List<ReservationJson>, so Moshi decodes each array element
     * with its ReservationJson adapter.
     */
    private val nullableListOfNullableReservationJsonAdapter: JsonAdapter<List<ReservationJson>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReservationJson::class.java
            ), emptySet(), "reservations"
        )

    override fun toString(): String {
        // 54 = 21 for the prefix + 32 for the type name + 1 for the parenthesis.
        val result = StringBuilder(54)
        result.append("GeneratedJsonAdapter(").append("GetMyReservationListResponseJson")
            .append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): GetMyReservationListResponseJson {
        reader.beginObject()

        var paging: PagingJson? = null
        var reservations: List<ReservationJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paging = pagingJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paging", "paging", reader)
                // There is no null check here. A JSON null is stored as is, and a later duplicate
                // key replaces the earlier list.
                1 -> reservations = nullableListOfNullableReservationJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Only paging is checked. For example, {"paging": {...}} with no reservations key builds a
        // response with reservations = null.
        return GetMyReservationListResponseJson(
            paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
            reservations = reservations
        )
    }

    override fun toJson(writer: JsonWriter, response: GetMyReservationListResponseJson?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paging")
        pagingJsonAdapter.toJson(writer, response.paging)
        // Keys are always written in the order paging, then reservations, whatever order they had
        // when read.
        writer.name("reservations")
        nullableListOfNullableReservationJsonAdapter.toJson(writer, response.reservations)
        writer.endObject()
    }
}
