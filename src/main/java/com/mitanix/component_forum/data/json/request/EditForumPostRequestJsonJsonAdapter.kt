/*
 * Reads and writes EditForumPostRequestJson as a JSON object with one required "forum_post" key,
 * whose value is passed to a PostJson adapter obtained from Moshi. Keys other than "forum_post"
 * are skipped when reading. A null value or a missing key stops parsing with an error.
 */
package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.PostJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditForumPostRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditForumPostRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("forum_post")

  private val postAdapter: JsonAdapter<PostJson> = moshi.adapter(PostJson::class.java, emptySet(),
      "forum_post")


  override fun fromJson(reader: JsonReader): EditForumPostRequestJson {
    var forum_post: PostJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here, at its key; a missing key is caught only after endObject.
        0 -> forum_post = postAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("forum_post", "forum_post", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"forum_post":{...},"x":1} ignores "x" and builds the request, while {} throws
    // missingProperty here.
    return EditForumPostRequestJson(
        forum_post = forum_post ?: throw
            Util.missingProperty("forum_post", "forum_post", reader)
    )
  }

  /**
   * Writes one key, so output from this method always passes the required-key check in fromJson.
   */
  override fun toJson(writer: JsonWriter, value: EditForumPostRequestJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forum_post")
    postAdapter.toJson(writer, value.forum_post)
    writer.endObject()
  }


  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EditForumPostRequestJson").append(')') }
}
