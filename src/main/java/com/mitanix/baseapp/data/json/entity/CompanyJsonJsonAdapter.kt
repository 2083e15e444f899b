/*
 * Converts CompanyJson objects to and from JSON objects with thirteen keys, requiring only "id"
 * and "name". Reading dispatches on the index selectName returns, stores each value in a local and
 * skips unrecognised names along with their values. It builds the CompanyJson after the object
 * closes, and an absent required key raises a missing-property error at that point. Ten nullable
 * string properties, "uuid" among them, share one String adapter, and "image" has its own nullable
 * adapter. Writing emits all thirteen names in options order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CompanyJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyJson>() {
    /**
     * 33 is the length of "GeneratedJsonAdapter(CompanyJson)": 21 + 11 + 1.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CompanyJson").append(')')
    }

    /**
     * This order differs from the CompanyDetailJson table: here "uuid" is 1 and "name" is 2, and
     * the when branches below follow these positions exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name",
            "annotation", "content", "category", "phone", "image", "url", "email", "facebook",
            "linkedin", "location")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    /**
     * Typed as non-null String and used only for "name", so a null read there can be turned into
     * an unexpected-null error.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val imageAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
            emptySet(), "image")

    public override fun fromJson(reader: JsonReader): CompanyJson {
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var annotation: String? = null
        var content: String? = null
        var category: String? = null
        var phone: String? = null
        var image: ImageJson? = null
        var url: String? = null
        var email: String? = null
        var facebook: String? = null
        var linkedin: String? = null
        var location: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required key, a null value is an error at once rather than a fallback to
                // absence. For example, {"id": null} fails while reading, not at construction.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                3 -> annotation = stringAdapter.fromJson(reader)
                4 -> content = stringAdapter.fromJson(reader)
                5 -> category = stringAdapter.fromJson(reader)
                6 -> phone = stringAdapter.fromJson(reader)
                7 -> image = imageAdapter.fromJson(reader)
                8 -> url = stringAdapter.fromJson(reader)
                9 -> email = stringAdapter.fromJson(reader)
                10 -> facebook = stringAdapter.fromJson(reader)
                11 -> linkedin = stringAdapter.fromJson(reader)
                12 -> location = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array, so an unknown key with a
                    // complex value leaves the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with id and name both null. It throws for "id"
        // first, because arguments are evaluated in order.
        return CompanyJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uuid = uuid,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            annotation = annotation,
            content = content,
            category = category,
            phone = phone,
            image = image,
            url = url,
            email = email,
            facebook = facebook,
            linkedin = linkedin,
            location = location
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CompanyJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null values among the nullable properties are passed on to the adapters, and the
        // writer's serializeNulls setting decides whether they are emitted.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("annotation")
        stringAdapter.toJson(writer, value_.annotation)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("facebook")
        stringAdapter.toJson(writer, value_.facebook)
        writer.name("linkedin")
        stringAdapter.toJson(writer, value_.linkedin)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.endObject()
    }
}
