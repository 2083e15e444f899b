/*
 * Converts LocationJson to and from JSON, including its nested locations. id and name are
 * required, and a missing or null value throws. locations may be absent or null. Its elements are
 * read and written through a List adapter that Moshi builds for LocationJson elements, so each
 * child goes through LocationJson's adapter and the tree is read to any depth.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LocationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<LocationJson>() {
    /**
     * selectName returns the index into this list: 0 for id, 1 for name and 2 for locations.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "locations")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Built from the parameterized type List<LocationJson>, so each element is handled by
     * LocationJson's own adapter.
     */
    private val locationsAdapter: JsonAdapter<List<LocationJson>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LocationJson::class.java), emptySet(), "locations")

    override fun fromJson(reader: JsonReader): LocationJson {
        var id: Long? = null
        var name: String? = null
        var locations: List<LocationJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A JSON null or an absent locations key both give null, never an empty list.
                2 -> locations = locationsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"id":3} throws on name, while {"id":3,"name":"A"} gives a location with null locations.
        return LocationJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            locations = locations
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocationJson?) {
        // A null root location throws instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("locations")
        locationsAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationJson)"
}
