/*
 * Reads and writes CreateForumCommentRequestJson as a JSON object with a single required "comment"
 * key, whose value is passed to a ForumCommentJson adapter obtained from Moshi. When reading, keys
 * other than "comment" are skipped. A null or missing comment raises an error instead of producing
 * a request.
 */
package com.mitanix.component_forum.data.json.request

import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateForumCommentRequestJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateForumCommentRequestJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment")

  private val commentAdapter: JsonAdapter<ForumCommentJson> =
      moshi.adapter(ForumCommentJson::class.java, emptySet(), "comment")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreateForumCommentRequestJson").append(')') }


  override fun fromJson(reader: JsonReader): CreateForumCommentRequestJson {
    var comment: ForumCommentJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here, at the key itself; a missing key is caught only after endObject,
        // when the request is built.
        0 -> comment = commentAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("comment", "comment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"comment":{...},"extra":1} skips "extra" and builds the request, while {} reaches
    // this line with comment still null and throws missingProperty.
    return CreateForumCommentRequestJson(
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
    )
  }

  /**
   * Writes the comment through its delegate adapter, so the nested object's layout is decided
   * entirely by that adapter.
   */
  override fun toJson(writer: JsonWriter, value: CreateForumCommentRequestJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    commentAdapter.toJson(writer, value.comment)
    writer.endObject()
  }

}
