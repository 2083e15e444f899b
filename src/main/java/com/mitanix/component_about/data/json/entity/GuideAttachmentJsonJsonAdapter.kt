/*
 * Converts GuideAttachmentJson to and from a JSON object with the keys id, file_name, rank,
 * file_id and about_guide_id. fromJson reads keys in any order, throws if id is null or absent,
 * and records in a bitmask which of the four optional keys were present. When all four were
 * present it calls the constructor directly; otherwise it calls a defaults constructor that is
 * found by reflection once and then cached. toJson writes every key back in a fixed order through
 * the same adapters.
 */
package com.mitanix.component_about.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GuideAttachmentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GuideAttachmentJson>() {
    /**
     * file_id is decoded as a nested ImageJson object, not a number, and about_guide_id shares
     * nullableIntAdapter with rank.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "file_name",
            "rank", "file_id", "about_guide_id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            setOf(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "file_name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            setOf(), "rank")

    private val nullableImageJsonAdapter: JsonAdapter<ImageJson?> =
            moshi.adapter(ImageJson::class.java, setOf(), "file_id")

    @Volatile
    private var constructorRef: Constructor<GuideAttachmentJson>? = null

    override fun fromJson(reader: JsonReader): GuideAttachmentJson {
        var id: Long? = null
        var file_name: String? = null
        var rank: Int? = null
        var file_id: ImageJson? = null
        var about_guide_id: Int? = null
        // Bits 1 to 4 of mask0 stand for file_name, rank, file_id and about_guide_id; each branch
        // clears its bit even when the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    file_name = nullableStringAdapter.fromJson(reader)
                    // is expected to set so clear mask
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    rank = nullableIntAdapter.fromJson(reader)
                    // is expected to set so clear mask
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    file_id = nullableImageJsonAdapter.fromJson(reader)
                    // is expected to set so clear mask
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    about_guide_id = nullableIntAdapter.fromJson(reader)
                    // is expected to set so clear mask
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 is -1 with bits 1 to 4 cleared; input with only id, file_name and rank gives
        // 0xfffffff9 and goes to the reflective branch, where file_id and about_guide_id take
        // their defaults.
        return if (mask0 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            GuideAttachmentJson(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    file_name = file_name,
                    rank = rank,
                    file_id = file_id,
                    about_guide_id = about_guide_id
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GuideAttachmentJson> =
                    this.constructorRef ?: GuideAttachmentJson::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType, String::class.java,
                    Int::class.javaObjectType, ImageJson::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The defaults constructor uses a declared default for each parameter whose bit is
            // still set in mask0; the final null fills the marker parameter.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    file_name,
                    rank,
                    file_id,
                    about_guide_id,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, json: GuideAttachmentJson?) {
        // A null value throws; callers that need to write null must use nullSafe().
        if (json == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are handed to the nullable adapters, and the writer's serializeNulls
        // setting decides whether they appear as null or are left out.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, json.id)
        writer.name("file_name")
        nullableStringAdapter.toJson(writer, json.file_name)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, json.rank)
        writer.name("file_id")
        nullableImageJsonAdapter.toJson(writer, json.file_id)
        writer.name("about_guide_id")
        nullableIntAdapter.toJson(writer, json.about_guide_id)
        writer.endObject()
    }

    /**
     * The capacity 41 is the length of GeneratedJsonAdapter(GuideAttachmentJson).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GuideAttachmentJson").append(')')
    }
}
