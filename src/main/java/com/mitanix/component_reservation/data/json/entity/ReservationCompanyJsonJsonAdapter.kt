/*
 * Converts ReservationCompanyJson to and from a JSON object with id and name, using Moshi's Long
 * and String adapters. fromJson loops over the keys, skips unknown ones, and after endObject
 * requires an id. toJson writes id, then name.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationCompanyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationCompanyJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ReservationCompanyJson {
        var id: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws immediately, while a missing id is caught only after the object
                // ends.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // name needs no check, so {"id":5} gives ReservationCompanyJson(5, null).
                1 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any extra keys have already been skipped by this point, so only a missing id can make
        // this step fail.
        return ReservationCompanyJson(id = id ?: throw Util.missingProperty("id", "id", reader), name = name)
    }

    override fun toJson(writer: JsonWriter, value_: ReservationCompanyJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationCompanyJson)"
}
