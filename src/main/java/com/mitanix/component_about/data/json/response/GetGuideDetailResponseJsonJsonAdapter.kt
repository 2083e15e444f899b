/*
 * Maps a JSON object with a single required "guide" member to and from GetGuideDetailResponseJson,
 * and delegates the nested guide to Moshi's GuideJson adapter. Reading and writing follow the same
 * pattern: one name and one nested value, with unknown names ignored on input.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.GuideJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] automágico para la clase [GetGuideDetailResponseJson].
 */
class GetGuideDetailResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetGuideDetailResponseJson>() {
    /**
     * selectName returns 0 for "guide" and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "guide"
    )

    @Suppress("UNSUPPORTED_ANONYMOUS_OBJECT")
    private val guideAdapter: JsonAdapter<GuideJson> = moshi.adapter(GuideJson::class.java, emptySet(), "guide")

    override fun fromJson(reader: JsonReader): GetGuideDetailResponseJson {
        reader.beginObject()
        var guide: GuideJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A "guide" that is present but null fails here instead of leaving the local
                    // null.
                    guide = guideAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guide", "guide", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only after the whole object has been consumed, so "guide" may come
        // after unrelated keys.
        return GetGuideDetailResponseJson(guide ?: throw Util.missingProperty("guide", "guide", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetGuideDetailResponseJson?) {
        if (value == null) {
            // This adapter never writes null itself, so callers who want null written as a JSON
            // null must wrap it in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guide")
        guideAdapter.toJson(writer, value.guide)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetGuideDetailResponseJson)"
}
