/*
 * Converts between GetContentBlockResponseJson and a JSON object whose only known key is
 * content_block, passing the inner object to the ContentBlockJson adapter that Moshi supplies.
 * fromJson scans every key of the object and keeps the last content_block value it sees, so
 * {"content_block": A, "content_block": B} yields B. It checks that the key was present only once
 * the object is closed. toJson writes the same single-key shape back.
 */
package com.mitanix.feature_dashboard.data.json.response

import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetContentBlockResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetContentBlockResponseJson>() {
    /**
     * selectName returns 0 for content_block and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content_block")

    private val contentBlockJsonAdapter: JsonAdapter<ContentBlockJson> =
        moshi.adapter(ContentBlockJson::class.java, emptySet(), "content_block")

    override fun fromJson(reader: JsonReader): GetContentBlockResponseJson {
        var contentBlock: ContentBlockJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentBlock = contentBlockJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content_block", "content_block", reader)
                -1 -> {
                    // Unknown keys are dropped with their whole value, nested or not, so extra
                    // server fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null value throws while reading; a missing key throws here, after the object ends, so
        // key order never matters.
        return GetContentBlockResponseJson(
            content_block = contentBlock ?: throw Util.missingProperty("content_block", "content_block", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetContentBlockResponseJson?) {
        // This adapter rejects null values; a nullable field needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_block")
        contentBlockJsonAdapter.toJson(writer, value.content_block)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetContentBlockResponseJson)"
}
