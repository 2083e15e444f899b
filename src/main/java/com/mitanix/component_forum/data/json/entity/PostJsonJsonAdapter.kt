/*
 * Converts PostJson values to and from JSON objects with Moshi, handing each property to a child
 * adapter fetched once from the Moshi instance at construction. Reading walks the object's keys,
 * matches each against a fixed name table and records in a bit mask which optional keys appeared.
 * If every optional key appeared, the constructor is called directly; otherwise Kotlin's
 * default-argument constructor is fetched by reflection, cached, and given the mask so absent
 * properties take their declared defaults. Writing emits every property in a fixed order and
 * rejects a null root value.
 */
package com.mitanix.component_forum.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostJson>() {
    /**
     * Key order here fixes the indexes selectName returns, so id is 0 and read is 10; adding or
     * reordering a key means renumbering the branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "content", "date", "date_humanized", "author", "number_of_files", "images",
            "comments_total", "comments_new", "read")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    private val userJsonAdapter: JsonAdapter<UserJson?> = moshi.adapter<UserJson?>(UserJson::class.java,
            emptySet(), "author")

    /**
     * javaObjectType asks for the boxed Integer adapter so counts may be null; this one adapter
     * serves number_of_files, comments_total and comments_new.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "number_of_files")

    /**
     * Types.newParameterizedType makes Moshi see List<ImageJson> and pick an element adapter for
     * ImageJson rather than a raw list adapter.
     */
    private val imagesAdapter: JsonAdapter<List<ImageJson>?> = moshi.adapter<List<ImageJson>?>(
            Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
            "images")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "read")

    /**
     * Caches the reflected constructor; volatile makes a stored reference visible to other
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PostJson>? = null

    override fun fromJson(reader: JsonReader): PostJson {
        var id: Long? = null
        var name: String? = null
        var content: String? = null
        var date: String? = null
        var date_humanized: String? = null
        var author: UserJson? = null
        var number_of_files: Int? = null
        var images: List<ImageJson>? = null
        var comments_total: Int? = null
        var comments_new: Int? = null
        var read: Boolean? = null
        // Starts with all 32 bits set; reading key n, for n from 1 to 10, clears bit n, while bit
        // 0 for id is never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id fails here with unexpectedNull, whereas an absent id fails later
                // with missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit null, so a JSON null
                    // is passed through instead of being replaced by the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    content = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    date = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    date_humanized = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    author = userJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    number_of_files = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    images = imagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    comments_total = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    comments_new = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    read = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming the unknown name, so the name and
                    // then its value must both be skipped to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff801 has bits 1 to 10 cleared, meaning all ten optional keys were read. A body
        // with only id and name leaves mask0 at 0xfffffffd, so the reflective branch runs with
        // bits 2 to 10 set.
        return if (mask0 == 0xfffff801.toInt()) {
            PostJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                content = content,
                date = date,
                date_humanized = date_humanized,
                author = author,
                number_of_files = number_of_files,
                images = images,
                comments_total = comments_total,
                comments_new = comments_new,
                read = read
            )
        } else {
            // The parameter list is the eleven properties, then an Int for the mask and the marker
            // type Kotlin adds to its default-argument constructor; set mask bits make the
            // matching arguments take their defaults.
            val localConstructor: Constructor<PostJson> = this.constructorRef ?:
                    PostJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    UserJson::class.java, Int::class.javaObjectType, java.util.List::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker slot; arguments whose mask bit is set are
            // ignored, so the nulls left in unread locals never reach the object.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                content,
                date,
                date_humanized,
                author,
                number_of_files,
                images,
                comments_total,
                comments_new,
                read,
                mask0,
                null
            )
        }
    }

    /**
     * Keys follow the options table order; null properties still go through their adapters, and
     * the writer decides whether a null is emitted.
     */
    override fun toJson(writer: JsonWriter, value: PostJson?) {
        // Only the root value is rejected here; a caller needing null support wraps the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("date_humanized")
        stringAdapter.toJson(writer, value.date_humanized)
        writer.name("author")
        userJsonAdapter.toJson(writer, value.author)
        writer.name("number_of_files")
        intAdapter.toJson(writer, value.number_of_files)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("comments_total")
        intAdapter.toJson(writer, value.comments_total)
        writer.name("comments_new")
        intAdapter.toJson(writer, value.comments_new)
        writer.name("read")
        booleanAdapter.toJson(writer, value.read)
        writer.endObject()
    }

    /**
     * Capacity 30 equals the label length: 21 characters of prefix, 8 for PostJson and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PostJson").append(')')
    }
}
