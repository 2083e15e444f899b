/*
 * Converts GuideCategoryJson to and from a JSON object with the keys id, name and guides, where
 * guides is a list of GuideJson decoded by an adapter that Moshi builds for that list type.
 * fromJson requires id and name to be present and non-null, throwing otherwise, and leaves guides
 * null when it is absent. toJson writes all three keys in a fixed order.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GuideCategoryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GuideCategoryJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "guides")

    /**
     * Unlike the nullable adapters in this package, these non-null adapters for id and name lead
     * to unexpectedNull when the JSON holds null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "name")

    /**
     * Types.newParameterizedType describes List<GuideJson>, so Moshi returns a list adapter that
     * decodes each element with the GuideJson adapter.
     */
    private val nullableListOfGuideJsonAdapter: JsonAdapter<List<GuideJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GuideJson::class.java),
  setOf(), "guides")

    override fun fromJson(reader: JsonReader): GuideCategoryJson {
        var id: Int? = null
        var name: String? = null
        var guides: List<GuideJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                2 -> {
                    guides = nullableListOfGuideJsonAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both id and name throw missingProperty when their keys never appeared; guides may be
        // null.
        return GuideCategoryJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                guides = guides
        )
    }

    override fun toJson(writer: JsonWriter, json: GuideCategoryJson?) {
        // A null value throws; writing null requires nullSafe().
        if (json == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, json.id)
        writer.name("name")
        stringAdapter.toJson(writer, json.name)
        writer.name("guides")
        nullableListOfGuideJsonAdapter.toJson(writer, json.guides)
        writer.endObject()
    }

    /**
     * The capacity 39 equals the length of GeneratedJsonAdapter(GuideCategoryJson).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GuideCategoryJson").append(')')
    }
}
