/*
 * Converts CreateForumCommentResponseJson to and from a JSON object whose single required key,
 * "comment", holds a ForumCommentJson. The constructor asks Moshi for the ForumCommentJson adapter
 * once. Both fromJson and toJson pass the nested object to that adapter. The options table lets
 * selectName match the key by index instead of by string comparison.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateForumCommentResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateForumCommentResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment")

  private val commentAdapter: JsonAdapter<ForumCommentJson> =
      moshi.adapter(ForumCommentJson::class.java, emptySet(), "comment")

  @Suppress("UNCHECKED_CAST", "DEPRECATION",
      "RedundantVisibilityModifier")
  override fun fromJson(reader: JsonReader): CreateForumCommentResponseJson {
    var comment: ForumCommentJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "comment" and -1 for any other key. An explicit JSON null under
      // "comment" throws here at once. An absent key is only detected after the loop ends.
      when (reader.selectName(options)) {
        0 -> comment = commentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object never contained "comment", missingProperty throws, so every returned response
    // holds a non-null comment.
    return CreateForumCommentResponseJson(
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
    )
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION",
      "RedundantVisibilityModifier")
  override fun toJson(writer: JsonWriter, value_: CreateForumCommentResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output always has exactly this one key, because unknown input keys were skipped rather than
    // kept.
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CreateForumCommentResponseJson").append(')') }
}
