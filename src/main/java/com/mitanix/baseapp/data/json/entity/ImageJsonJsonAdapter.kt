/*
 * Converts ImageJson to and from JSON, reading all three names through one shared nullable String
 * adapter. Unlike the other adapters here it never throws for a missing or null field: an absent
 * name leaves its local null, so {"url":"x"} gives an ImageJson with only url set. toJson writes
 * the three names in list order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ImageJson>() {
    /**
     * selectName returns the index into this list: 0 for uuid, 1 for url and 2 for
     * thumbnail_pattern.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "url", "thumbnail_pattern")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): ImageJson {
        var uuid: String? = null
        var url: String? = null
        var thumbnail_pattern: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is stored as null here, with no unexpected-null check, because every
                // field is nullable.
                0 -> uuid = stringAdapter.fromJson(reader)
                1 -> url = stringAdapter.fromJson(reader)
                2 -> thumbnail_pattern = stringAdapter.fromJson(reader)
                -1 -> {
                    // Names outside the list are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageJson(uuid = uuid, url = url, thumbnail_pattern = thumbnail_pattern)
    }

    override fun toJson(writer: JsonWriter, value_: ImageJson?) {
        // A null ImageJson throws instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("thumbnail_pattern")
        stringAdapter.toJson(writer, value_.thumbnail_pattern)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageJson)"
}
