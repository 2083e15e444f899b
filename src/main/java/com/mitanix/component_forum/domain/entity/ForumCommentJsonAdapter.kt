/*
 * Converts ForumComment objects to and from JSON objects with six keys, handing each field to a
 * Moshi adapter obtained once in the constructor. fromJson reads keys in any order into local
 * variables and records in a bit mask which defaulted fields appeared. It then builds the object
 * with the normal constructor, or with ForumComment's synthetic defaults constructor, which is
 * looked up by reflection and cached in constructorRef. toJson writes the same six keys in a fixed
 * order.
 */
package com.mitanix.component_forum.domain.entity

import com.mitanix.baseapp.domain.entity.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ForumCommentJsonAdapter(moshi: Moshi) : JsonAdapter<ForumComment>() {
    /**
     * The position of each name here is the number selectName returns and the when branches match
     * on, so reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "date",
            "author", "authorIsDeleted", "isMy")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "content")

    private val dateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "date")

    private val userAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
            "author")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "authorIsDeleted")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isMy")

    @Volatile
    private var constructorRef: Constructor<ForumComment>? = null

    override fun fromJson(reader: JsonReader): ForumComment {
        var id: Long? = null
        var content: String? = null
        var date: String? = null
        var author: User? = null
        var authorIsDeleted: Boolean = false
        var isMy: Boolean? = null
        // Each set bit marks a constructor parameter to be filled with its default. -1 has every
        // bit set, and bits 2, 3 and 4 (date, author, authorIsDeleted) are cleared as their keys
        // are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a null value fails here, while a key that never appears
                    // is reported only after the loop.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                }
                2 -> {
                    date = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    author = userAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    authorIsDeleted = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("authorIsDeleted", "authorIsDeleted", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // isMy has no mask bit, so when it is absent it stays null and is passed as
                    // null to either constructor.
                    isMy = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with only bits 2, 3 and 4 cleared, so equality means all three
        // defaulted keys were read. Example: JSON with only id, content and date leaves
        // 0xfffffffb, so the else branch runs and author and authorIsDeleted get their defaults.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ForumComment(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    content = content ?: throw Util.missingProperty("content", "content", reader),
                    date = date,
                    author = author,
                    authorIsDeleted = authorIsDeleted,
                    isMy = isMy
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
                    ForumComment::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, User::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing mask and null marker tell the synthetic constructor which parameters to
            // replace with defaults; a missing id or content still throws before the call.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    content ?: throw Util.missingProperty("content", "content", reader),
                    date,
                    author,
                    authorIsDeleted,
                    isMy,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ForumComment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written in a fixed order whatever their values, with the nullable date,
        // author and isMy passed to their adapters as they are.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("author")
        userAdapter.toJson(writer, value.author)
        writer.name("authorIsDeleted")
        booleanAdapter.toJson(writer, value.authorIsDeleted)
        writer.name("isMy")
        nullableBooleanAdapter.toJson(writer, value.isMy)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ForumComment").append(')')
        }
}
