/*
 * Converts GuideAuthorJson to and from a JSON object with the keys id, name, company and image,
 * using Moshi adapters for Long, nullable String and nullable ImageJson. fromJson reads keys in
 * any order, skips unknown keys and requires a non-null id; name, company and image may be null or
 * absent. toJson writes the four keys in a fixed order.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GuideAuthorJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GuideAuthorJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "company", "image")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            setOf(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "name")

    private val nullableImageJsonAdapter: JsonAdapter<ImageJson?> =
            moshi.adapter(ImageJson::class.java, setOf(), "image")

    override fun fromJson(reader: JsonReader): GuideAuthorJson {
        var id: Long? = null
        var name: String? = null
        var company: String? = null
        var image: ImageJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 3 follow the key order in options; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    company = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    image = nullableImageJsonAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent id throws missingProperty; the other three values are passed as null when
        // their keys were not seen.
        return GuideAuthorJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                company = company,
                image = image
        )
    }

    override fun toJson(writer: JsonWriter, json: GuideAuthorJson?) {
        // Only non-null values are accepted; nullSafe() is needed to write null.
        if (json == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, json.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, json.name)
        writer.name("company")
        nullableStringAdapter.toJson(writer, json.company)
        writer.name("image")
        nullableImageJsonAdapter.toJson(writer, json.image)
        writer.endObject()
    }

    /**
     * The capacity 37 matches the length of GeneratedJsonAdapter(GuideAuthorJson).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GuideAuthorJson").append(')')
    }
}
