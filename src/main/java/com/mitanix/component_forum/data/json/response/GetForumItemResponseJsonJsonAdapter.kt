/*
 * Converts GetForumItemResponseJson to and from a JSON object with four optional keys,
 * "forum_market", "offer", "news" and "forum_post", each handled by its own nullable Moshi
 * adapter. Unlike the single-key response adapters, no key is required and JSON null is kept as
 * null. fromJson clears one bit of mask0 for each key it sees. When all four keys are present it
 * calls the constructor directly. Otherwise it passes the mask to the Kotlin defaults constructor,
 * found by reflection and cached in constructorRef, so absent keys take the class's default
 * values.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.mitanix.component_forum.data.json.entity.NewsJson
import com.mitanix.component_forum.data.json.entity.PostJson
import com.mitanix.component_forum.data.json.entity.SpecialOfferJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetForumItemResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetForumItemResponseJson>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("forum_market", "offer", "news", "forum_post")

  private val forumMarketAdapter: JsonAdapter<MarketJson?> =
      moshi.adapter(MarketJson::class.java, emptySet(), "forum_market")

  private val offerAdapter: JsonAdapter<SpecialOfferJson?> =
      moshi.adapter(SpecialOfferJson::class.java, emptySet(), "offer")

  private val newsAdapter: JsonAdapter<NewsJson?> =
      moshi.adapter(NewsJson::class.java, emptySet(), "news")

  private val forumPostAdapter: JsonAdapter<PostJson?> =
      moshi.adapter(PostJson::class.java, emptySet(), "forum_post")

  @Volatile
  private var constructorRef: Constructor<GetForumItemResponseJson>? = null

  @Suppress("DEPRECATION", "UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): GetForumItemResponseJson {
    var forum_market: MarketJson? = null
    var offer: SpecialOfferJson? = null
    var news: NewsJson? = null
    var forum_post: PostJson? = null
    // Starts with every bit set. Bits 0 to 3 stand for forum_market, offer, news and forum_post in
    // that order, and a bit left set tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          forum_market = forumMarketAdapter.fromJson(reader)
          // The bit is cleared even when the value read was null, so an explicit JSON null
          // replaces the default instead of falling back to it.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          offer = offerAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          news = newsAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          forum_post = forumPostAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 is -1 with the low four bits cleared, meaning all four keys were seen. For
    // example, input containing only "news" leaves mask0 as 0xfffffffb, which does not match, so
    // the reflective path runs with the other three parameters defaulted.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GetForumItemResponseJson(
          forum_market = forum_market,
          offer = offer,
          news = news,
          forum_post = forum_post
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GetForumItemResponseJson> = this.constructorRef ?:
          GetForumItemResponseJson::class.java.getDeclaredConstructor(
                  MarketJson::class.java,
          SpecialOfferJson::class.java,
          NewsJson::class.java,
          PostJson::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must match the looked-up signature: four values, the int mask, then null for the
      // DefaultConstructorMarker slot that only tells the synthetic constructor apart.
      localConstructor.newInstance(
          forum_market,
          offer,
          news,
          forum_post,
          mask0,
          null
      )
    }
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION",
      "RedundantVisibilityModifier")
  override fun toJson(writer: JsonWriter, value_: GetForumItemResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are always written in fixed order. Null fields become JSON null, which
    // Moshi's writer drops along with the name unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("forum_market")
    forumMarketAdapter.toJson(writer, value_.forum_market)
    writer.name("offer")
    offerAdapter.toJson(writer, value_.offer)
    writer.name("news")
    newsAdapter.toJson(writer, value_.news)
    writer.name("forum_post")
    forumPostAdapter.toJson(writer, value_.forum_post)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetForumItemResponseJson").append(')') }
}
