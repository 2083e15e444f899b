/*
 * Reads and writes CanteenJson with Moshi's streaming JsonReader and JsonWriter. fromJson collects
 * each known key into a local and skips the rest, then builds the object after the closing brace.
 * toJson writes the four keys in a fixed order, whatever order they were read in. The nested
 * adapters are looked up once, at construction.
 */
package com.mitanix.component_canteen.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CanteenJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CanteenJson>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list requires renumbering the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image", "location")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * Shared by name and location, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val imageJsonAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): CanteenJson {
        var id: Long? = null
        var name: String? = null
        var image: ImageJson? = null
        var location: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws here; if a key repeats, the later value overwrites the
                // earlier one.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> image = imageJsonAdapter.fromJson(reader)
                3 -> location = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id key throws; a missing name, image or location stays null.
        return CanteenJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            image = image,
            location = location
        )
    }

    override fun toJson(writer: JsonWriter, value_: CanteenJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        imageJsonAdapter.toJson(writer, value_.image)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CanteenJson)"
}
