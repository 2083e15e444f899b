/*
 * Converts one market listing between JSON and MarketJson with Moshi. Each recognised key is
 * decoded by a shared adapter chosen by its type. Every key except "id" clears a bit in an int
 * mask when present. When all eleven optional keys arrive, the constructor is called directly;
 * otherwise a reflected default-argument constructor, cached in a field, receives the mask so
 * absent properties take their defaults. "id" must be present and non-null or reading fails.
 * toJson writes all twelve keys in fixed order.
 */
package com.mitanix.component_forum.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class MarketJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketJson>() {
  /**
   * Indexes 0 to 11 in this list match the when branches below and the mask bits 1 shl index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "content", "date",
      "date_humanized", "author", "number_of_files", "images", "comments_total", "comments_new",
      "is_ended", "read")

  /**
   * Built for the primitive long type, so id has no null form and its bit 0 is never cleared.
   */
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Shared by name, content, date and date_humanized; none of these four is checked for null after
   * reading.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val authorAdapter: JsonAdapter<UserJson?> = moshi.adapter(UserJson::class.java, emptySet(),
      "author")

  /**
   * Also reused for comments_total and comments_new, so all three integer keys decode the same
   * way.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "number_of_files")

  /**
   * The parameterized List<ImageJson> type makes Moshi decode each array element with the
   * ImageJson adapter.
   */
  private val imagesAdapter: JsonAdapter<List<ImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(), "images")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "is_ended")

  @Volatile
  private var constructorCache: Constructor<MarketJson>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MarketJson").append(')')
  }

  override fun fromJson(reader: JsonReader): MarketJson {
    var id: Long? = null
    var name: String? = null
    var content: String? = null
    var date: String? = null
    var dateHumanized: String? = null
    var author: UserJson? = null
    var numberOfFiles: Int? = null
    var images: List<ImageJson>? = null
    var commentsTotal: Int? = null
    var commentsNew: Int? = null
    var isEnded: Boolean? = null
    var read: Boolean? = null
    // A set bit means the property was absent and takes its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for id throws here, before any other keys are read, and id leaves the
        // mask untouched.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = stringAdapter.fromJson(reader)
          // Bit 2 marks "name"; each later branch clears the next power of two, up to 2048 for
          // "read".
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          content = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          date = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          dateHumanized = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          author = authorAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          numberOfFiles = integerAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          images = imagesAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          commentsTotal = integerAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          commentsNew = integerAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          isEnded = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          read = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
      }
    }
    reader.endObject()
    // Bits 1 through 11 add up to 4094, and -1 minus 4094 is -4095. The mask equals this value
    // only when every key but id was seen; a single absent key leaves a bit set and selects the
    // reflective path.
    if (mask0 == -4095) {
      return MarketJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        content = content,
        date = date,
        date_humanized = dateHumanized,
        author = author,
        number_of_files = numberOfFiles,
        images = images,
        comments_total = commentsTotal,
        comments_new = commentsNew,
        is_ended = isEnded,
        read = read
    )
    } else {
      // Synthetic constructor that applies defaults for the bits still set in the mask
      val localConstructor: Constructor<MarketJson> = this.constructorCache
          ?: MarketJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          UserJson::class.java, Int::class.javaObjectType, List::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The lookup lists the twelve property types, then the int mask and the marker
              // class, matching Kotlin's default-argument constructor signature.
              this.constructorCache = it }
      // The id check runs again here, so a missing id fails on this path too, before the
      // constructor is invoked.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          content,
          date,
          dateHumanized,
          author,
          numberOfFiles,
          images,
          commentsTotal,
          commentsNew,
          isEnded,
          read,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MarketJson?) {
    // Writing requires a non-null MarketJson; nullable properties are still passed through to
    // their adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("date_humanized")
    stringAdapter.toJson(writer, value_.date_humanized)
    writer.name("author")
    authorAdapter.toJson(writer, value_.author)
    writer.name("number_of_files")
    integerAdapter.toJson(writer, value_.number_of_files)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("comments_total")
    integerAdapter.toJson(writer, value_.comments_total)
    writer.name("comments_new")
    integerAdapter.toJson(writer, value_.comments_new)
    writer.name("is_ended")
    nullableBooleanAdapter.toJson(writer, value_.is_ended)
    writer.name("read")
    nullableBooleanAdapter.toJson(writer, value_.read)
    writer.endObject()
  }
}
