/*
 * Converts one news item between JSON and NewsJson with Moshi. Unlike the other entity adapters,
 * it keeps no presence mask and no cached constructor. Every recognised key is read into a local
 * variable, and the constructor always receives all nineteen values, so a key absent from the JSON
 * arrives as null instead of a declared default. Only "id" is required; a missing or null id makes
 * reading fail. toJson mirrors the key list in the same order.
 */
package com.mitanix.component_forum.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class NewsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsJson>() {
  /**
   * The nineteen names are indexed 0 to 18 in the order the when branches in fromJson expect;
   * inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "date",
      "date_expiration", "date_humanized", "author_name", "author_surname", "author_email",
      "author_phone", "author_uri", "location_name", "location_address", "number_of_files",
      "images", "news_category", "comments_total", "comments_new", "read")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * A single nullable String adapter decodes twelve different text keys, from name through
   * location_address.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "number_of_files")

  private val imagesAdapter: JsonAdapter<List<ImageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(), "images")

  /**
   * Decoded with the adapter for Any, so news_category can be an object, array, string, number or
   * boolean. Moshi returns maps, lists, strings, doubles or booleans for these.
   */
  private val newsCategoryAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "news_category")

  private val readAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "read")

  /**
   * The capacity 30 is the exact length of the result: 21 for the prefix, 8 for the class name, 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("NewsJson").append(')')
  }

  /**
   * Each local starts null and stays null when its key never appears, because no bits are tracked
   * to tell absent keys from explicit nulls.
   */
  override fun fromJson(reader: JsonReader): NewsJson {
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var date: String? = null
    var dateExpiration: String? = null
    var dateHumanized: String? = null
    var authorName: String? = null
    var authorSurname: String? = null
    var authorEmail: String? = null
    var authorPhone: String? = null
    var authorUri: String? = null
    var locationName: String? = null
    var locationAddress: String? = null
    var numberOfFiles: Int? = null
    var images: List<ImageJson>? = null
    var newsCategory: Any? = null
    var commentsTotal: Int? = null
    var commentsNew: Int? = null
    var read: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping the unmatched name and then its value keeps keys the model lacks from
          // stopping the parse.
          reader.skipName()
          reader.skipValue()
        }
        // id is a primitive long, so an explicit JSON null throws here, whereas leaving the key
        // out throws later through missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // If a key occurs twice, the later value replaces the earlier one.
        1 -> name = stringAdapter.fromJson(reader)
        2 -> description = stringAdapter.fromJson(reader)
        3 -> date = stringAdapter.fromJson(reader)
        4 -> dateExpiration = stringAdapter.fromJson(reader)
        5 -> dateHumanized = stringAdapter.fromJson(reader)
        6 -> authorName = stringAdapter.fromJson(reader)
        7 -> authorSurname = stringAdapter.fromJson(reader)
        8 -> authorEmail = stringAdapter.fromJson(reader)
        9 -> authorPhone = stringAdapter.fromJson(reader)
        10 -> authorUri = stringAdapter.fromJson(reader)
        11 -> locationName = stringAdapter.fromJson(reader)
        12 -> locationAddress = stringAdapter.fromJson(reader)
        13 -> numberOfFiles = integerAdapter.fromJson(reader)
        14 -> images = imagesAdapter.fromJson(reader)
        15 -> newsCategory = newsCategoryAdapter.fromJson(reader)
        16 -> commentsTotal = integerAdapter.fromJson(reader)
        17 -> commentsNew = integerAdapter.fromJson(reader)
        18 -> read = readAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // All arguments are passed by name, so any default values declared on NewsJson are never used
    // by this adapter.
    return NewsJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        description = description,
        date = date,
        date_expiration = dateExpiration,
        date_humanized = dateHumanized,
        author_name = authorName,
        author_surname = authorSurname,
        author_email = authorEmail,
        author_phone = authorPhone,
        author_uri = authorUri,
        location_name = locationName,
        location_address = locationAddress,
        number_of_files = numberOfFiles,
        images = images,
        news_category = newsCategory,
        comments_total = commentsTotal,
        comments_new = commentsNew,
        read = read
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewsJson?) {
    // A null NewsJson throws instead of writing JSON null; wrap the adapter with nullSafe() to
    // allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, and null properties are handed to
    // their adapters like any other value.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("date_expiration")
    stringAdapter.toJson(writer, value_.date_expiration)
    writer.name("date_humanized")
    stringAdapter.toJson(writer, value_.date_humanized)
    writer.name("author_name")
    stringAdapter.toJson(writer, value_.author_name)
    writer.name("author_surname")
    stringAdapter.toJson(writer, value_.author_surname)
    writer.name("author_email")
    stringAdapter.toJson(writer, value_.author_email)
    writer.name("author_phone")
    stringAdapter.toJson(writer, value_.author_phone)
    writer.name("author_uri")
    stringAdapter.toJson(writer, value_.author_uri)
    writer.name("location_name")
    stringAdapter.toJson(writer, value_.location_name)
    writer.name("location_address")
    stringAdapter.toJson(writer, value_.location_address)
    writer.name("number_of_files")
    integerAdapter.toJson(writer, value_.number_of_files)
    writer.name("images")
    imagesAdapter.toJson(writer, value_.images)
    writer.name("news_category")
    newsCategoryAdapter.toJson(writer, value_.news_category)
    writer.name("comments_total")
    integerAdapter.toJson(writer, value_.comments_total)
    writer.name("comments_new")
    integerAdapter.toJson(writer, value_.comments_new)
    writer.name("read")
    readAdapter.toJson(writer, value_.read)
    writer.endObject()
  }
}
