/*
 * Reads and writes EditForumMarketRequestJson as a JSON object with one required "forum_market"
 * key, whose value goes through a MarketJson adapter obtained from Moshi. Keys other than
 * "forum_market" are skipped when reading. A null value and a missing key each raise a different
 * error.
 */
package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditForumMarketRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditForumMarketRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("forum_market")

  /**
   * The field name given here matches the JSON key, though the property is named marketAdapter.
   */
  private val marketAdapter: JsonAdapter<MarketJson> = moshi.adapter(MarketJson::class.java,
      emptySet(), "forum_market")


  override fun fromJson(reader: JsonReader): EditForumMarketRequestJson {
    var forum_market: MarketJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here; a missing key is caught only after endObject, where the request
        // is built.
        0 -> forum_market = marketAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("forum_market", "forum_market", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"forum_market":{...},"x":true} skips "x" and returns the request, while {} throws
    // missingProperty at this point.
    return EditForumMarketRequestJson(
        forum_market = forum_market ?: throw
            Util.missingProperty("forum_market", "forum_market", reader)
    )
  }

  /**
   * Writes exactly one key, so the output always has the shape that fromJson requires.
   */
  override fun toJson(writer: JsonWriter, value: EditForumMarketRequestJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forum_market")
    marketAdapter.toJson(writer, value.forum_market)
    writer.endObject()
  }


  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EditForumMarketRequestJson").append(')') }
}
