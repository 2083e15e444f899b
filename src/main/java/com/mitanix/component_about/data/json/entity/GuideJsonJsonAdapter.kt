/*
 * Reads and writes GuideJson as a JSON object through Moshi. fromJson walks the object once,
 * routing each known key through a field adapter into a local and skipping the rest, then builds
 * GuideJson, in which only id is required. toJson writes the same eight keys in a fixed order with
 * the same adapters.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GuideJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GuideJson>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson must keep
   * the same order as these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "company",
      "subtitle", "text", "cover_image", "attachments")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One nullable String adapter serves name, type, company, subtitle and text; the "name" argument
   * is only a label.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val coverImageAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
      emptySet(), "cover_image")

  private val attachmentsAdapter: JsonAdapter<List<GuideAttachmentJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GuideAttachmentJson::class.java),
      emptySet(), "attachments")

  override fun fromJson(reader: JsonReader): GuideJson {
    var id: Long? = null
    var name: String? = null
    var type: String? = null
    var company: String? = null
    var subtitle: String? = null
    var text: String? = null
    var coverImage: ImageJson? = null
    var attachments: List<GuideAttachmentJson>? = null
    // Locals stay null until their key is read, and a repeated key overwrites the earlier value,
    // so the last one wins.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails here with unexpectedNull, while an absent id fails
        // after endObject with missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> type = stringAdapter.fromJson(reader)
        3 -> company = stringAdapter.fromJson(reader)
        4 -> subtitle = stringAdapter.fromJson(reader)
        5 -> text = stringAdapter.fromJson(reader)
        6 -> coverImage = coverImageAdapter.fromJson(reader)
        7 -> attachments = attachmentsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue consumes the whole value,
          // nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GuideJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        type = type,
        company = company,
        subtitle = subtitle,
        text = text,
        cover_image = coverImage,
        attachments = attachments
    )
  }

  override fun toJson(writer: JsonWriter, value: GuideJson?) {
    if (value == null) {
      // A null GuideJson cannot be written directly; wrapping this adapter with nullSafe() writes
      // JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("company")
    stringAdapter.toJson(writer, value.company)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("cover_image")
    coverImageAdapter.toJson(writer, value.cover_image)
    writer.name("attachments")
    attachmentsAdapter.toJson(writer, value.attachments)
    writer.endObject()
  }

  /**
   * Capacity 31 is the exact length of "GeneratedJsonAdapter(GuideJson)": 21 + 9 + 1 characters.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GuideJson").append(')')
    }
}
