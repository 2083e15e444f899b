/*
 * Converts one forum comment object between JSON and ForumCommentJson using Moshi. fromJson reads
 * keys in any order and hands each value to the adapter for its type. It also records in an int
 * mask which keys were actually present. If every key except "content" appeared, it calls the
 * constructor directly; otherwise it calls the default-argument constructor through reflection,
 * cached after first use, so absent keys take their declared defaults. toJson writes all seven
 * keys in a fixed order.
 */
package com.mitanix.component_forum.data.json.entity

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class ForumCommentJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForumCommentJson>() {
  /**
   * The position of each name here is the index that selectName returns, so reordering this list
   * means renumbering the when branches and their mask bits together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "date",
      "date_humanized", "author", "is_my", "is_readed")

  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  /**
   * One adapter serves both "date" and "date_humanized"; the label argument only names the
   * property for Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val authorAdapter: JsonAdapter<UserJson?> = moshi.adapter(UserJson::class.java, emptySet(),
      "author")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "is_my")

  /**
   * Looked up lazily on the first read that lacks a key. Two threads racing here at worst both
   * look it up and store equal constructors.
   */
  @Volatile
  private var constructorCache: Constructor<ForumCommentJson>? = null

  /**
   * The capacity 38 equals the length of the text built: 21 for the prefix, 16 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ForumCommentJson").append(')')
  }

  override fun fromJson(reader: JsonReader): ForumCommentJson {
    var id: Long? = null
    var content: String? = null
    var date: String? = null
    var dateHumanized: String? = null
    var author: UserJson? = null
    var isMy: Boolean? = null
    var isReaded: Boolean? = null
    // A set bit means the property was absent and takes its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed name and value together, so the reader stays aligned on the
          // next entry.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader)
          // Clears bit 0, marking id as supplied even when the JSON value is null. A repeated key
          // simply overwrites the earlier value.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          content = contentAdapter.fromJson(reader)
          // An explicit JSON null for content fails here, while a missing content key fails later
          // through missingProperty.
          if (content == null) {
              throw Util.unexpectedNull("content", "content", reader)
          }
        }
        2 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          dateHumanized = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          author = authorAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          isMy = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          isReaded = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 1, 4, 8, 16, 32 and 64 (125 in total) from -1 gives -126. Content's bit 2 is
    // never cleared, so -126 means every defaultable key was present.
    if (mask0 == -126) {
        return ForumCommentJson(
        id = id,
        content = content ?: throw Util.missingProperty("content", "content", reader),
        date = date,
        date_humanized = dateHumanized,
        author = author,
        is_my = isMy,
        is_readed = isReaded
    )
    } else {
      // Synthetic constructor that applies defaults for the bits still set in the mask
      val localConstructor: Constructor<ForumCommentJson> = this.constructorCache
          ?: ForumCommentJson::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, UserJson::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Each bit left set in mask0 tells the constructor to substitute the default for that
      // parameter; the trailing null fills the marker parameter of Kotlin's default-argument
      // constructor.
      return localConstructor.newInstance(
          id,
          content ?: throw Util.missingProperty("content", "content", reader),
          date,
          dateHumanized,
          author,
          isMy,
          isReaded,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ForumCommentJson?) {
    // A null value is rejected instead of being written as JSON null; callers must wrap the
    // adapter with nullSafe() to write one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("date_humanized")
    nullableStringAdapter.toJson(writer, value_.date_humanized)
    writer.name("author")
    authorAdapter.toJson(writer, value_.author)
    writer.name("is_my")
    nullableBooleanAdapter.toJson(writer, value_.is_my)
    writer.name("is_readed")
    nullableBooleanAdapter.toJson(writer, value_.is_readed)
    writer.endObject()
  }
}
