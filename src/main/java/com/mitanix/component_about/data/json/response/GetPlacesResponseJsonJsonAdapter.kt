/*
 * Turns a JSON object whose required "places" member is an array into GetPlacesResponseJson and
 * back, handling the array with a Moshi adapter for List<PlaceJson>. Unknown members are dropped
 * on input, and only "places" is written on output.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.PlaceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] automágico para la clase [GetPlacesResponseJson].
 */
class GetPlacesResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetPlacesResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "places"
    )

    /**
     * The parameterized List type carries the element class, so each array entry is parsed by the
     * PlaceJson adapter.
     */
    @Suppress("UNSUPPORTED_ANONYMOUS_OBJECT")
    private val placesAdapter: JsonAdapter<List<PlaceJson>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PlaceJson::class.java
            ), emptySet(), "places"
        )

    override fun fromJson(reader: JsonReader): GetPlacesResponseJson {
        reader.beginObject()
        var places: List<PlaceJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws here, an empty array gives an empty list, and a
                    // duplicate "places" key keeps the last value.
                    places = placesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("places", "places", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "places" can only be known once every key has been read, which is why the
        // check comes after endObject.
        return GetPlacesResponseJson(places ?: throw Util.missingProperty("places", "places", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetPlacesResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        placesAdapter.toJson(writer, value.places)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetPlacesResponseJson)"
}
