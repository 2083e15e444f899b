/*
 * Converts ContentBlockAttachmentJson to and from JSON objects through Moshi. fromJson walks the
 * object's keys and matches each one by position against options. It keeps the values in local
 * nullables and builds the result only after the object closes. toJson writes all six keys in a
 * fixed order. Only id is required; every other field may be missing or null.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ContentBlockAttachmentJson].
 */
public class ContentBlockAttachmentJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentBlockAttachmentJson>() {
  /**
   * selectName returns the index of the matched name in this list, so this order must match the
   * when branches in fromJson. Reordering one without the other assigns values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "file_name", "rank", "uuid", "url",
      "thumbnail_pattern")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * This one nullable adapter is shared by file_name, uuid, url and thumbnail_pattern.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "file_name")

  /**
   * The boxed Integer type lets rank hold null.
   */
  private val rankAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rank")

  public override fun fromJson(reader: JsonReader): ContentBlockAttachmentJson {
    var id: Long? = null
    var file_name: String? = null
    var rank: Int? = null
    var uuid: String? = null
    var url: String? = null
    var thumbnail_pattern: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for id fails here with unexpectedNull, while a missing id is caught
        // only after endObject by missingProperty. A repeated key simply overwrites the earlier
        // value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> file_name = stringAdapter.fromJson(reader)
        2 -> rank = rankAdapter.fromJson(reader)
        3 -> uuid = stringAdapter.fromJson(reader)
        4 -> url = stringAdapter.fromJson(reader)
        5 -> thumbnail_pattern = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentBlockAttachmentJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        file_name = file_name,
        rank = rank,
        uuid = uuid,
        url = url,
        thumbnail_pattern = thumbnail_pattern
    )
  }

  public override fun toJson(writer: JsonWriter, value: ContentBlockAttachmentJson?) {
    if (value == null) {
      // Callers that may pass null should wrap this adapter with nullSafe() instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("file_name")
    stringAdapter.toJson(writer, value.file_name)
    writer.name("rank")
    rankAdapter.toJson(writer, value.rank)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("thumbnail_pattern")
    stringAdapter.toJson(writer, value.thumbnail_pattern)
    writer.endObject()
  }

  /**
   * The capacity 48 equals the label length: 21 for the prefix, 26 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ContentBlockAttachmentJson").append(')')
  }
}
