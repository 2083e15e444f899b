/*
 * Reads and writes ContentBlockJson objects with Moshi. Keys are matched by index against options,
 * values are gathered in local nullables, and the object is built after endObject. id and
 * dashboard are required; the eight text fields, photos and attachments may be absent or null.
 * photos and attachments go through list adapters that Moshi resolves for ImageJson and
 * ContentBlockAttachmentJson, so the attachment rules, such as its required id, apply to each
 * element.
 */
package com.mitanix.feature_dashboard.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ContentBlockJson].
 */
public class ContentBlockJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentBlockJson>() {
  /**
   * These twelve names sit at positions 0 to 11, which are the branch numbers in fromJson, so keep
   * both in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "category", "perex", "body",
      "phone_number", "website", "email", "facebook", "dashboard", "photos", "attachments")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * This adapter is shared by all eight optional text fields, title through facebook.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Unlike nullableStringAdapter, this adapter is typed non-null because dashboard is required.
   */
  private val dashboardAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dashboard")

  /**
   * It is typed as a nullable list, so a missing or null photos value leaves photos null.
   */
  private val photosAdapter: JsonAdapter<List<ImageJson?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
      "photos")

  private val attachmentsAdapter: JsonAdapter<List<ContentBlockAttachmentJson?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ContentBlockAttachmentJson::class.java), emptySet(), "attachments")

  public override fun fromJson(reader: JsonReader): ContentBlockJson {
    var id: Long? = null
    var title: String? = null
    var category: String? = null
    var perex: String? = null
    var body: String? = null
    var phone_number: String? = null
    var website: String? = null
    var email: String? = null
    var facebook: String? = null
    var dashboard: String? = null
    var photos: List<ImageJson?>? = null
    var attachments: List<ContentBlockAttachmentJson?>? = null
    // For example, {"id":5,"dashboard":"main","likes":3} yields id 5, dashboard "main" and every
    // other field null, while "likes" is skipped by the -1 branch.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> category = nullableStringAdapter.fromJson(reader)
        3 -> perex = nullableStringAdapter.fromJson(reader)
        4 -> body = nullableStringAdapter.fromJson(reader)
        5 -> phone_number = nullableStringAdapter.fromJson(reader)
        6 -> website = nullableStringAdapter.fromJson(reader)
        7 -> email = nullableStringAdapter.fromJson(reader)
        8 -> facebook = nullableStringAdapter.fromJson(reader)
        // An explicit null for dashboard fails at once; an absent dashboard fails only when the
        // object is built below.
        9 -> dashboard = dashboardAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dashboard", "dashboard", reader)
        10 -> photos = photosAdapter.fromJson(reader)
        11 -> attachments = attachmentsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentBlockJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        category = category,
        perex = perex,
        body = body,
        phone_number = phone_number,
        website = website,
        email = email,
        facebook = facebook,
        dashboard = dashboard ?: throw Util.missingProperty("dashboard", "dashboard", reader),
        photos = photos,
        attachments = attachments
    )
  }

  public override fun toJson(writer: JsonWriter, value: ContentBlockJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all twelve keys in options order and hands null values to the writer. The lists go
    // through photosAdapter and attachmentsAdapter, so each attachment is written by its own
    // element adapter.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)
    writer.name("perex")
    nullableStringAdapter.toJson(writer, value.perex)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value.phone_number)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value.website)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("facebook")
    nullableStringAdapter.toJson(writer, value.facebook)
    writer.name("dashboard")
    dashboardAdapter.toJson(writer, value.dashboard)
    writer.name("photos")
    photosAdapter.toJson(writer, value.photos)
    writer.name("attachments")
    attachmentsAdapter.toJson(writer, value.attachments)
    writer.endObject()
  }

  /**
   * 38 = 21 for the prefix + 16 for "ContentBlockJson" + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ContentBlockJson").append(')')
  }
}
