/*
 * Maps an object holding an optional "reservations_frames" array to
 * GetReservationFramesResponseJson and back. Unlike the other response adapters here, it requires
 * nothing. fromJson never throws for a missing or null field, and an empty object {} yields
 * reservations_frames = null. Array elements are decoded through the list adapter built in the
 * constructor, which delegates to Moshi's ReservationFrameJson adapter.
 */
package com.mitanix.component_reservation.data.json.response

import com.mitanix.component_reservation.data.json.entity.ReservationFrameJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetReservationFramesResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetReservationFramesResponseJson>() {
    /**
     * selectName matches names exactly, so the underscore key must match the JSON field name
     * character for character.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservations_frames")

    private val nullableListOfNullableReservationFrameJsonAdapter: JsonAdapter<List<ReservationFrameJson>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReservationFrameJson::class.java
            ), emptySet(), "reservations_frames"
        )

    override fun toString(): String {
        // 54 = 21 (prefix) + 32 (type name) + 1 (parenthesis).
        val result = StringBuilder(54)
        result.append("GeneratedJsonAdapter(").append("GetReservationFramesResponseJson")
            .append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): GetReservationFramesResponseJson {
        reader.beginObject()

        var reservations_frames: List<ReservationFrameJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both a JSON null and an absent key leave this variable null. An empty array []
                // gives an empty list instead.
                0 -> reservations_frames =
                    nullableListOfNullableReservationFrameJsonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown name, then its full value, so the next hasNext check
                    // sees the following key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // No missingProperty check is made, so any well-formed object, even {}, builds a response.
        return GetReservationFramesResponseJson(
            reservations_frames = reservations_frames
        )
    }

    override fun toJson(writer: JsonWriter, response: GetReservationFramesResponseJson?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, even when the list is null.
        writer.name("reservations_frames")
        nullableListOfNullableReservationFrameJsonAdapter.toJson(
            writer,
            response.reservations_frames
        )
        writer.endObject()
    }
}
