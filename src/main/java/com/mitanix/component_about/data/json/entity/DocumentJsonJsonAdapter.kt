/*
 * Converts DocumentJson to and from a JSON object with the keys id, name, description, size, mime
 * and file, using Moshi adapters fetched once in the constructor for Long, nullable String and
 * nullable DocumentFileJson. fromJson reads keys in any order and records in a bitmask which of
 * the five optional keys appeared. It then builds the object either by calling the constructor
 * directly or through a defaults constructor that is looked up by reflection and cached in
 * constructorRef. toJson writes every property back under the same key names in a fixed order.
 * Apart from that cached constructor, the adapter keeps no state between calls.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocumentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentJson>() {
    /**
     * selectName returns a key's position in this list, so the order here must match branches 0 to
     * 5 in fromJson; a key not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "description", "size", "mime", "file")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            setOf(), "id")

    /**
     * One String adapter serves all four string keys: name, description, size and mime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "name")

    private val nullableDocumentFileJsonAdapter: JsonAdapter<DocumentFileJson?> =
            moshi.adapter(DocumentFileJson::class.java, setOf(), "file")

    @Volatile
    private var constructorRef: Constructor<DocumentJson>? = null

    override fun fromJson(reader: JsonReader): DocumentJson {
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var size: String? = null
        var mime: String? = null
        var file: DocumentFileJson? = null
        // mask0 starts with every bit set; bits 1 to 5 stand for name, description, size, mime and
        // file, and each branch clears its bit once the key is read, even when the JSON value is
        // null, so an explicit null is passed on rather than replaced by a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws here at once, while an absent id is only caught
                    // after the loop; a repeated key simply overwrites the earlier value.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // is expected to set so clear mask
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // is expected to set so clear mask
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    // is expected to set so clear mask
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    mime = nullableStringAdapter.fromJson(reader)
                    // is expected to set so clear mask
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    file = nullableDocumentFileJsonAdapter.fromJson(reader)
                    // is expected to set so clear mask
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 to 5 cleared, so the direct call happens only when all five
        // optional keys were present; input with just id and name leaves mask0 at 0xfffffffd and
        // takes the reflective path.
        return if (mask0 == 0xffffffc1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DocumentJson(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name,
                    description = description,
                    size = size,
                    mime = mime,
                    file = file
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DocumentJson> =
                    this.constructorRef ?: DocumentJson::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    DocumentFileJson::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The defaults constructor replaces every parameter whose bit is still set in mask0
            // with its declared default, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name,
                    description,
                    size,
                    mime,
                    file,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, json: DocumentJson?) {
        // Only non-null values are accepted; to write null, wrap the adapter with nullSafe().
        if (json == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties still go through the nullable adapters; whether the writer emits null or
        // drops the key depends on its serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, json.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, json.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, json.description)
        writer.name("size")
        nullableStringAdapter.toJson(writer, json.size)
        writer.name("mime")
        nullableStringAdapter.toJson(writer, json.mime)
        writer.name("file")
        nullableDocumentFileJsonAdapter.toJson(writer, json.file)
        writer.endObject()
    }

    /**
     * The capacity 34 is the exact length of the text GeneratedJsonAdapter(DocumentJson).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("DocumentJson").append(')')
    }
}
