/*
 * Converts between CreateReservationResponseJson and a JSON object shaped like {"reservation":
 * {...}}, using Moshi's streaming reader and writer. The nested object is passed to the
 * ReservationJson adapter that Moshi supplies in the constructor. fromJson requires that key to be
 * present and non-null, and toJson always writes it.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.component_reservation.data.json.entity.ReservationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateReservationResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateReservationResponseJson>() {
    /**
     * selectName returns an index into this list: 0 for "reservation" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservation")

    private val nullableReservationJsonAdapter: JsonAdapter<ReservationJson> =
        moshi.adapter(ReservationJson::class.java, emptySet(), "reservation")

    override fun toString(): String {
        // The capacity of 51 is the exact output length: 21 characters for the prefix, 29 for the
        // type name and 1 for the closing parenthesis.
        val result = StringBuilder(51)
        result.append("GeneratedJsonAdapter(").append("CreateReservationResponseJson").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): CreateReservationResponseJson {
        reader.beginObject()

        var reservation: ReservationJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins. A JSON
                // null fails here at once, before the loop ends.
                0 -> reservation = nullableReservationJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reservation", "reservation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name has to be consumed before its value can be skipped. skipValue drops
                    // the whole value, including nested objects and arrays.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, so the caller's reader is left just past this object.
        reader.endObject()
        return CreateReservationResponseJson(
            reservation = reservation
                ?: throw Util.missingProperty("reservation", "reservation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: CreateReservationResponseJson?) {
        // Null input is not accepted here. Writing a null response needs an adapter wrapped with
        // nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservation")
        nullableReservationJsonAdapter.toJson(writer, response.reservation)
        writer.endObject()
    }
}
