/*
 * Converts CompanyDetailJson objects to and from JSON objects with thirteen keys, of which only
 * "id" and "name" are required. fromJson walks the object once and dispatches on the index
 * selectName returns, keeping every value in a local. After endObject it checks that both required
 * values were seen and throws a missing-property error if not. The nullable string properties
 * share one String adapter, while the image and the list of locations use their own adapters from
 * the same Moshi instance. toJson writes all thirteen names in options order.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CompanyDetailJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyDetailJson>() {
    /**
     * Capacity 39 matches "GeneratedJsonAdapter(CompanyDetailJson)": 21 + 17 + 1 characters.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CompanyDetailJson").append(')')
    }

    /**
     * Each name's position is the index handled below, from 0 for "id" to 12 for "linkedin".
     * Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "annotation",
            "content", "location", "category", "image", "locations", "phone", "url", "email",
            "facebook", "linkedin")

    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Typed String? and reused for nine nullable properties, not just "annotation". nameAdapter
     * stays separate because its result must be non-null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "annotation")

    private val imageAdapter: JsonAdapter<ImageJson?> = moshi.adapter(ImageJson::class.java,
            emptySet(), "image")

    /**
     * Built from a parameterized List<LocationJson> type, so Moshi supplies an adapter that
     * converts each element as well as the list.
     */
    private val locationsAdapter: JsonAdapter<List<LocationJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocationJson::class.java),
            emptySet(), "locations")

    public override fun fromJson(reader: JsonReader): CompanyDetailJson {
        var id: Long? = null
        var name: String? = null
        var annotation: String? = null
        var content: String? = null
        var location: String? = null
        var category: String? = null
        var image: ImageJson? = null
        var locations: List<LocationJson>? = null
        var phone: String? = null
        var url: String? = null
        var email: String? = null
        var facebook: String? = null
        var linkedin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but reads as null fails here with an unexpected-null
                // error. An absent key is reported only after the object closes.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> annotation = stringAdapter.fromJson(reader)
                3 -> content = stringAdapter.fromJson(reader)
                4 -> location = stringAdapter.fromJson(reader)
                5 -> category = stringAdapter.fromJson(reader)
                6 -> image = imageAdapter.fromJson(reader)
                7 -> locations = locationsAdapter.fromJson(reader)
                8 -> phone = stringAdapter.fromJson(reader)
                9 -> url = stringAdapter.fromJson(reader)
                10 -> email = stringAdapter.fromJson(reader)
                11 -> facebook = stringAdapter.fromJson(reader)
                12 -> linkedin = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked here rather than while reading, so their keys may appear
        // anywhere in the object. An object lacking "name" throws a missing-property error naming
        // it.
        return CompanyDetailJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            annotation = annotation,
            content = content,
            location = location,
            category = category,
            image = image,
            locations = locations,
            phone = phone,
            url = url,
            email = email,
            facebook = facebook,
            linkedin = linkedin
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CompanyDetailJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nulls included, and the writer's serializeNulls setting
        // decides whether null entries reach the output.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("annotation")
        stringAdapter.toJson(writer, value_.annotation)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("locations")
        locationsAdapter.toJson(writer, value_.locations)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("facebook")
        stringAdapter.toJson(writer, value_.facebook)
        writer.name("linkedin")
        stringAdapter.toJson(writer, value_.linkedin)
        writer.endObject()
    }
}
