/*
 * Reads and writes ReservationAddOnFieldJson objects, including the recursive fields list. The
 * list adapter asks Moshi for List<ReservationAddOnFieldJson>, which uses an element adapter for
 * the same type, so nested fields are parsed to any depth. Only id is required; the other keys are
 * copied as read and are null when absent.
 */
package com.mitanix.component_reservation.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReservationAddOnFieldJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationAddOnFieldJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "type", "fields")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * A single String? adapter serves both label and type, since both are plain nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    private val fieldListAdapter: JsonAdapter<List<ReservationAddOnFieldJson>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReservationAddOnFieldJson::class.java), emptySet(), "fields")

    override fun fromJson(reader: JsonReader): ReservationAddOnFieldJson {
        var id: Int? = null
        var label: String? = null
        var type: String? = null
        var fields: List<ReservationAddOnFieldJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id is the only key that has a null check; a JSON null here throws at once.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // label and type accept null without a check, so a JSON null and an absent key
                // give the same result.
                1 -> label = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                // For example, {"id":1,"fields":[{"id":2}]} gives field 1 whose fields hold field
                // 2, with a null label, type and fields.
                3 -> fields = fieldListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id can make construction fail; the three nullable values are passed on exactly as
        // they were read.
        return ReservationAddOnFieldJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label,
            type = type,
            fields = fields
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReservationAddOnFieldJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        // Null label, type or fields are still passed to their adapters; whether the key then
        // appears depends on the writer's serializeNulls setting.
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("fields")
        fieldListAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReservationAddOnFieldJson)"
}
