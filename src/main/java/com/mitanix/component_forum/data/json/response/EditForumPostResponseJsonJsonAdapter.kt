/*
 * Reads and writes EditForumPostResponseJson as a JSON object with the single required key
 * "forum_post" holding a PostJson. The constructor obtains the PostJson adapter from Moshi, and
 * both methods delegate the nested object to it. Extra keys in the input are tolerated and
 * dropped. A missing or null "forum_post" makes fromJson throw.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.PostJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditForumPostResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<EditForumPostResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("forum_post")

  private val forumPostAdapter: JsonAdapter<PostJson> =
      moshi.adapter(PostJson::class.java, emptySet(), "forum_post")

  @Suppress("UNCHECKED_CAST", "DEPRECATION",
      "RedundantVisibilityModifier")
  override fun fromJson(reader: JsonReader): EditForumPostResponseJson {
    var forum_post: PostJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 can match. A value of JSON null raises unexpectedNull before any other key is
      // read.
      when (reader.selectName(options)) {
        0 -> forum_post = forumPostAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("forum_post", "forum_post", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of the key is checked only here, after endObject, via missingProperty.
    return EditForumPostResponseJson(
        forum_post = forum_post ?: throw Util.missingProperty("forum_post", "forum_post", reader)
    )
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION",
      "RedundantVisibilityModifier")
  override fun toJson(writer: JsonWriter, value_: EditForumPostResponseJson?) {
    // Passing null throws a NullPointerException instead of emitting JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forum_post")
    forumPostAdapter.toJson(writer, value_.forum_post)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EditForumPostResponseJson").append(')') }
}
