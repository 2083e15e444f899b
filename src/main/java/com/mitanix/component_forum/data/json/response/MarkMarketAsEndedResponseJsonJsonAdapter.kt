/*
 * Reads and writes MarkMarketAsEndedResponseJson as a JSON object whose single required key
 * "forum_market" holds a MarketJson. The value is read and written by the MarketJson adapter that
 * Moshi supplies. On read, other keys are skipped. On write, only that key is emitted.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarkMarketAsEndedResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkMarketAsEndedResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("forum_market")

    private val marketJsonAdapter: JsonAdapter<MarketJson> = moshi.adapter(MarketJson::class.java,
            emptySet(), "forum_market")

    override fun fromJson(reader: JsonReader): MarkMarketAsEndedResponseJson {
        var forumMarket: MarketJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 is defined, so every other name returns -1 and is skipped with its
            // value.
            when (reader.selectName(options)) {
                0 -> forumMarket = marketJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("forum_market", "forum_market", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws when the object closed without "forum_market". A null value was already
        // rejected inside the loop.
        return MarkMarketAsEndedResponseJson(
                forum_market = forumMarket ?: throw Util.missingProperty("forum_market",
                        "forum_market", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MarkMarketAsEndedResponseJson?) {
        // A null value is refused here. Calling nullSafe() on this adapter gives one that writes
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forum_market")
        marketJsonAdapter.toJson(writer, value.forum_market)
        writer.endObject()
    }

    /**
     * The capacity of 51 is 21 for the prefix, 29 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("MarkMarketAsEndedResponseJson").append(')')
    }
}
