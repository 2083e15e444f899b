/*
 * Converts GalleryJson to and from a JSON object with the keys id, title, type, rank and file,
 * passing each value to a Moshi adapter for Long, nullable String, nullable Int or nullable
 * ImageJson. fromJson accepts keys in any order, skips unknown keys and requires only id; optional
 * keys that are absent reach the constructor as null. toJson writes all five keys in a fixed
 * order.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GalleryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
            "type", "rank", "file")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            setOf(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "title")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null for rank
     * decodes to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            setOf(), "rank")

    private val nullableImageJsonAdapter: JsonAdapter<ImageJson?> =
            moshi.adapter(ImageJson::class.java, setOf(), "file")

    override fun fromJson(reader: JsonReader): GalleryJson {
        var id: Long? = null
        var title: String? = null
        var type: String? = null
        var rank: Int? = null
        var file: ImageJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of keys in options; when a key repeats, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    rank = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    file = nullableImageJsonAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without an id, missingProperty throws; title, type, rank and file are passed as null
        // when their keys are absent.
        return GalleryJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title,
                type = type,
                rank = rank,
                file = file
        )
    }

    override fun toJson(writer: JsonWriter, json: GalleryJson?) {
        if (json == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, json.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, json.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, json.type)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, json.rank)
        writer.name("file")
        nullableImageJsonAdapter.toJson(writer, json.file)
        writer.endObject()
    }

    /**
     * The capacity 33 equals the length of GeneratedJsonAdapter(GalleryJson).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GalleryJson").append(')')
    }
}
