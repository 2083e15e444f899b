/*
 * Converts GetGuidesResponseJson to and from a JSON object with two required members, "paging" and
 * "guides", using Moshi adapters for PagingJson and for a List of GuideJson. fromJson collects
 * both into nullable locals in whatever order they arrive and checks them only once the object
 * ends. toJson always writes paging first, then guides.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_about.data.json.entity.GuideJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] automágico para la clase [GetGuidesResponseJson].
 */
class GetGuidesResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetGuidesResponseJson>() {
    /**
     * The order of the options sets the selectName indices: "paging" is 0 and "guides" is 1,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paging",
        "guides"
    )

    @Suppress("UNSUPPORTED_ANONYMOUS_OBJECT")
    private val pagingAdapter: JsonAdapter<PagingJson> = moshi.adapter(PagingJson::class.java, emptySet(), "paging")

    /**
     * The element type is built with Types.newParameterizedType so that Moshi resolves an adapter
     * for List<GuideJson> rather than for a raw List.
     */
    @Suppress("UNSUPPORTED_ANONYMOUS_OBJECT")
    private val guidesAdapter: JsonAdapter<List<GuideJson>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GuideJson::class.java
            ), emptySet(), "guides"
        )

    override fun fromJson(reader: JsonReader): GetGuidesResponseJson {
        reader.beginObject()
        var paging: PagingJson? = null
        var guides: List<GuideJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging", reader)
                }
                1 -> {
                    // A JSON null list is rejected, while an empty array passes and yields an
                    // empty list.
                    guides = guidesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guides", "guides", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Paging is checked before guides, so when both are missing the error names "paging".
        return GetGuidesResponseJson(
            paging ?: throw Util.missingProperty("paging", "paging", reader),
            guides ?: throw Util.missingProperty("guides", "guides", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetGuidesResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paging")
        pagingAdapter.toJson(writer, value.paging)
        writer.name("guides")
        guidesAdapter.toJson(writer, value.guides)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetGuidesResponseJson)"
}
