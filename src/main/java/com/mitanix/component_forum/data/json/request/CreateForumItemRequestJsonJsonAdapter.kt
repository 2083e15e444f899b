/*
 * Reads and writes CreateForumItemRequestJson, whose two keys, forum_post and forum_market, may
 * each be absent. fromJson marks each key it reads by clearing a bit in a mask. If both keys were
 * read it calls the plain constructor; otherwise it calls Kotlin's default-arguments constructor
 * through reflection, so the class's own defaults fill the missing fields. toJson always passes
 * both keys to the writer.
 */
package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.MarketJson
import com.mitanix.component_forum.data.json.entity.PostJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class CreateForumItemRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateForumItemRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("forum_post", "forum_market")

  private val forumPostAdapter: JsonAdapter<PostJson> = moshi.adapter(PostJson::class.java,
      emptySet(), "forum_post")

  private val forumMarketAdapter: JsonAdapter<MarketJson> = moshi.adapter(MarketJson::class.java,
      emptySet(), "forum_market")

  /**
   * Holds the constructor once it has been found. Volatile makes a value stored by one thread
   * visible to others; if two threads race, the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<CreateForumItemRequestJson>? = null


  override fun fromJson(reader: JsonReader): CreateForumItemRequestJson {
    var forum_post: PostJson? = null
    var forum_market: MarketJson? = null
    // Starts with every bit set. Bit 0 stands for forum_post and bit 1 for forum_market, and a
    // cleared bit means that key was read, even when its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          forum_post = forumPostAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          forum_market = forumMarketAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys were read. Example: {"forum_post":{...}} leaves mask0
    // at 0xfffffffe, so this test fails and the reflective path runs.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return CreateForumItemRequestJson(
          forum_post = forum_post,
          forum_market = forum_market
      )
    }
    // The constructor looked up here takes both fields, then the int mask, then a marker
    // parameter. Kotlin uses a parameter's default wherever its mask bit is set, so in the example
    // forum_market gets its default while forum_post keeps the parsed value.
    val localConstructor: Constructor<CreateForumItemRequestJson> =
        this.constructorRef ?: CreateForumItemRequestJson::class.java.getDeclaredConstructor(PostJson::class.java, MarketJson::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // The trailing null fills the marker parameter, which exists only to make this constructor's
    // signature distinct.
    return localConstructor.newInstance(
        forum_post,
        forum_market,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateForumItemRequestJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("forum_post")
    forumPostAdapter.toJson(writer, value.forum_post)
    writer.name("forum_market")
    forumMarketAdapter.toJson(writer, value.forum_market)
    writer.endObject()
  }


  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateForumItemRequestJson").append(')') }
}
