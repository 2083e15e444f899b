/*
 * Converts JSON objects to StreamItemJson and back, with one delegate adapter per key taken from
 * the Moshi instance when the adapter is built. fromJson collects the seven values into locals
 * while walking the object's keys, then builds the item only after the closing brace has been
 * consumed. toJson writes the same seven keys in a fixed order. Only id and type must be present
 * and non-null; the other five keys may be missing or null in any mix.
 */
package com.mitanix.component_forum.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamItemJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StreamItemJson>() {
  /**
   * selectName returns a key's position in this list, so the numbered branches in fromJson must
   * follow the same order; reordering either one would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "datetime_label",
      "news", "forum_market", "offer", "forum_post")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Typed nullable, so a JSON null for datetime_label is kept as null instead of raising an error;
   * the same holds for the four payload adapters below.
   */
  private val datetimeLabelAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "datetime_label")

  private val newsAdapter: JsonAdapter<NewsJson?> = moshi.adapter(NewsJson::class.java,
      emptySet(), "news")

  private val forumMarketAdapter: JsonAdapter<MarketJson?> =
      moshi.adapter(MarketJson::class.java, emptySet(), "forum_market")

  private val offerAdapter: JsonAdapter<SpecialOfferJson?> =
      moshi.adapter(SpecialOfferJson::class.java, emptySet(), "offer")

  private val forumPostAdapter: JsonAdapter<PostJson?> = moshi.adapter(PostJson::class.java,
      emptySet(), "forum_post")


  /**
   * A key that appears twice keeps its last value, because each branch just overwrites its local.
   * Example: {"id":5,"type":"news"} gives id 5, type "news" and null for the other five fields.
   */
  override fun fromJson(reader: JsonReader): StreamItemJson {
    var id: Long? = null
    var type: String? = null
    var datetime_label: String? = null
    var news: NewsJson? = null
    var forum_market: MarketJson? = null
    var offer: SpecialOfferJson? = null
    var forum_post: PostJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for id or type fails here with unexpectedNull, while a missing key is
        // caught only after the loop with missingProperty, so the two errors report different
        // problems.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> datetime_label = datetimeLabelAdapter.fromJson(reader)
        3 -> news = newsAdapter.fromJson(reader)
        4 -> forum_market = forumMarketAdapter.fromJson(reader)
        5 -> offer = offerAdapter.fromJson(reader)
        6 -> forum_post = forumPostAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName consumes only the key, and leaving its value unread
          // would make the next selectName meet a value where it expects a name.
          reader.skipValue()
        }
      }
    }
    // The object must be fully closed before the required-field checks, so a missing id is
    // reported only after all of the object has been read.
    reader.endObject()
    return StreamItemJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        datetime_label = datetime_label,
        news = news,
        forum_market = forum_market,
        offer = offer,
        forum_post = forum_post
    )
  }


  /**
   * Null optional fields are passed on to their delegate adapters rather than skipped, so every
   * key name is handed to the writer in every call.
   */
  override fun toJson(writer: JsonWriter, value: StreamItemJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("datetime_label")
    datetimeLabelAdapter.toJson(writer, value.datetime_label)
    writer.name("news")
    newsAdapter.toJson(writer, value.news)
    writer.name("forum_market")
    forumMarketAdapter.toJson(writer, value.forum_market)
    writer.name("offer")
    offerAdapter.toJson(writer, value.offer)
    writer.name("forum_post")
    forumPostAdapter.toJson(writer, value.forum_post)
    writer.endObject()
  }


  /**
   * 36 is only the builder's starting capacity; a longer text still fits because the builder
   * grows.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("StreamItemJson").append(')')
  }
}
