/*
 * Maps GetForumCommentListResponseJson to a JSON object with two required keys, "paging" and
 * "comments". Moshi supplies a PagingJson adapter and a List<ForumCommentJson> adapter, and each
 * list element is parsed by whatever adapter Moshi holds for ForumCommentJson. fromJson fills two
 * locals in whatever key order the input uses and checks both after endObject. toJson always
 * writes paging first and comments second.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_forum.data.json.entity.ForumCommentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetForumCommentListResponseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetForumCommentListResponseJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paging", "comments")

  private val pagingAdapter: JsonAdapter<PagingJson> =
      moshi.adapter(PagingJson::class.java, emptySet(), "paging")

  /**
   * newParameterizedType builds the List<ForumCommentJson> type at runtime, so Moshi can look up a
   * collection adapter whose elements use the ForumCommentJson adapter.
   */
  private val commentsAdapter: JsonAdapter<List<ForumCommentJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ForumCommentJson::class.java),
      emptySet(), "comments")

  @Suppress("UNCHECKED_CAST", "DEPRECATION",
      "RedundantVisibilityModifier")
  override fun fromJson(reader: JsonReader): GetForumCommentListResponseJson {
    var paging: PagingJson? = null
    var comments: List<ForumCommentJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order in options: 0 is "paging" and 1 is "comments". An empty JSON
      // array yields an empty list, but JSON null for either key throws unexpectedNull.
      when (reader.selectName(options)) {
        0 -> paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging",
            reader)
        1 -> comments = commentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments",
            "comments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Paging is checked before comments. If both keys are missing, the error names "paging".
    return GetForumCommentListResponseJson(
        paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
        comments = comments ?: throw Util.missingProperty("comments", "comments", reader)
    )
  }

  @Suppress("UNCHECKED_CAST", "DEPRECATION",
      "RedundantVisibilityModifier")
  override fun toJson(writer: JsonWriter, value_: GetForumCommentListResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Unlike reading, writing has a fixed key order regardless of how the object was received.
    writer.beginObject()
    writer.name("paging")
    pagingAdapter.toJson(writer, value_.paging)
    writer.name("comments")
    commentsAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("GetForumCommentListResponseJson").append(')') }
}
