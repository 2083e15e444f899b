/*
 * Converts PageJson objects to and from JSON objects keyed "id" and "images", handing each value
 * to an adapter obtained from Moshi at construction. Reading matches each name against a prebuilt
 * options table and skips unknown names. The PageJson is built only after the object closes, and
 * that is where an absent "id" is reported.
 */
package com.mitanix.baseapp.data.json

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<PageJson>() {
    /**
     * Capacity 30 is the exact length of "GeneratedJsonAdapter(PageJson)": 21 characters of
     * prefix, 8 for the name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PageJson").append(')')
    }

    /**
     * selectName returns a name's position in this list, so 0 means "id" and 1 means "images",
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "images")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val imagesAdapter: JsonAdapter<List<ImageJson>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ImageJson::class.java), emptySet(), "images")

    public override fun fromJson(reader: JsonReader): PageJson {
        var id: Long? = null
        var images: List<ImageJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A null or absent "images" leaves the list null, and if the key repeats, the
                // later value wins.
                1 -> images = imagesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PageJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            images = images
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PageJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
