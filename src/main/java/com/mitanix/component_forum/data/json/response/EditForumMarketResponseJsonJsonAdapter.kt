/*
 * Converts EditForumMarketResponseJson to and from a JSON object carrying one required
 * "forum_market" entry of type MarketJson. A single MarketJson adapter, obtained from Moshi when
 * the adapter is constructed, handles the nested value in both directions. Unknown keys are
 * skipped on read and never written back. The key must appear with a non-null value or parsing
 * fails.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditForumMarketResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditForumMarketResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("forum_market")

  private val forumMarketAdapter: JsonAdapter<MarketJson> =
      moshi.adapter(MarketJson::class.java, emptySet(), "forum_market")

  @Suppress("UNCHECKED_CAST", "DEPRECATION",
      "RedundantVisibilityModifier")
  override fun fromJson(reader: JsonReader): EditForumMarketResponseJson {
    var forum_market: MarketJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Both skipName and skipValue are needed for index -1: leaving the value unread would
      // misalign the reader for the next hasNext and selectName.
      when (reader.selectName(options)) {
        0 -> forum_market = forumMarketAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("forum_market", "forum_market", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty throws when the loop finished without the key, so forum_market is never null
    // in the result.
    return EditForumMarketResponseJson(
        forum_market = forum_market ?: throw Util.missingProperty("forum_market", "forum_market",
            reader)
    )
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION",
      "RedundantVisibilityModifier")
  override fun toJson(writer: JsonWriter, value_: EditForumMarketResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output object always contains just "forum_market", written through the shared MarketJson
    // adapter.
    writer.beginObject()
    writer.name("forum_market")
    forumMarketAdapter.toJson(writer, value_.forum_market)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EditForumMarketResponseJson").append(')') }
}
