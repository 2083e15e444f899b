/*
 * Reads and writes GetContentBlockListResponseJson with Moshi's streaming API. Adapters for the
 * optional paging object and the required content block list are looked up once at construction,
 * and both directions reuse them. fromJson gathers fields in any order into nullable locals. Only
 * after endObject does it check that content_blocks was present, while paging may stay null.
 */
package com.mitanix.feature_dashboard.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetContentBlockListResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetContentBlockListResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paging", "content_blocks")

    private val nullablePagingJsonAdapter: JsonAdapter<PagingJson?> =
        moshi.adapter(PagingJson::class.java, emptySet(), "paging")

    /**
     * The parameterized List<ContentBlockJson> type yields a list adapter that parses each element
     * with the ContentBlockJson adapter.
     */
    private val listOfContentBlockJsonAdapter: JsonAdapter<List<ContentBlockJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentBlockJson::class.java), emptySet(), "content_blocks")

    override fun fromJson(reader: JsonReader): GetContentBlockListResponseJson {
        var paging: PagingJson? = null
        var contentBlocks: List<ContentBlockJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: an absent paging leaves the local null, and whatever the
                // adapter returns is kept as is.
                0 -> paging = nullablePagingJsonAdapter.fromJson(reader)
                // Example: {"paging":null,"content_blocks":[]} gives an empty list, while
                // {"paging":{}} alone fails after endObject with missingProperty for
                // content_blocks.
                1 -> contentBlocks = listOfContentBlockJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content_blocks", "content_blocks", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetContentBlockListResponseJson(
            paging = paging,
            content_blocks = contentBlocks ?: throw Util.missingProperty("content_blocks", "content_blocks", reader)
        )
    }

    /**
     * Writes paging before content_blocks, and a null paging is passed to its adapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value: GetContentBlockListResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paging")
        nullablePagingJsonAdapter.toJson(writer, value.paging)
        writer.name("content_blocks")
        listOfContentBlockJsonAdapter.toJson(writer, value.content_blocks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetContentBlockListResponseJson)"
}
