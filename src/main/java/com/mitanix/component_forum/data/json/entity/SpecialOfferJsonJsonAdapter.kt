/*
 * Converts SpecialOfferJson values to and from JSON objects with Moshi, reusing one child adapter
 * per value type across all properties of that type. Reading matches each key against a fixed name
 * table and stores the value in a local; the constructor then receives every property explicitly,
 * so a key absent from the JSON becomes null and only the id is required. Writing emits all
 * fifteen keys in table order and rejects a null root value.
 */
package com.mitanix.component_forum.data.json.entity

import com.mitanix.baseapp.data.json.entity.GpsJson
import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpecialOfferJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpecialOfferJson>() {
    /**
     * Index order in this table drives the when branches in fromJson: id is 0 and gps is 14, so
     * keys must be added or moved together with their branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
            "date", "date_humanized", "place_name", "images", "redeem_code", "is_used", "phone",
            "url", "email", "facebook", "type", "gps")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    /**
     * Serves all eleven string properties, and its nullable type lets any of them be null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "name")

    private val imagesAdapter: JsonAdapter<List<ImageJson>?> = moshi.adapter<List<ImageJson>?>(
            Types.newParameterizedType(List::class.java, ImageJson::class.java), emptySet(),
            "images")

    /**
     * Boxed Boolean so is_used may be null or absent.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "is_used")

    private val gpsAdapter: JsonAdapter<GpsJson?> = moshi.adapter<GpsJson?>(GpsJson::class.java,
            emptySet(), "gps")

    /**
     * No mask is kept here: locals start as null and stay null when their key never appears, and a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SpecialOfferJson {
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var date: String? = null
        var date_humanized: String? = null
        var place_name: String? = null
        var images: List<ImageJson>? = null
        var redeem_code: String? = null
        var is_used: Boolean? = null
        var phone: String? = null
        var url: String? = null
        var email: String? = null
        var facebook: String? = null
        var type: String? = null
        var gps: GpsJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id throws unexpectedNull at once; a missing id is caught only
                // after the object closes.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> date = stringAdapter.fromJson(reader)
                4 -> date_humanized = stringAdapter.fromJson(reader)
                5 -> place_name = stringAdapter.fromJson(reader)
                6 -> images = imagesAdapter.fromJson(reader)
                7 -> redeem_code = stringAdapter.fromJson(reader)
                8 -> is_used = booleanAdapter.fromJson(reader)
                9 -> phone = stringAdapter.fromJson(reader)
                10 -> url = stringAdapter.fromJson(reader)
                11 -> email = stringAdapter.fromJson(reader)
                12 -> facebook = stringAdapter.fromJson(reader)
                13 -> type = stringAdapter.fromJson(reader)
                14 -> gps = gpsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unread, so skipName must run before
                    // skipValue discards its value, which may be a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before construction, so a missing-id error is raised with the
        // reader already past the object.
        reader.endObject()
        // Every argument is passed by name, so no defaults declared on the class come into play; a
        // body of just {"id": 5} yields an offer with id 5 and all other fields null.
        return SpecialOfferJson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            description = description,
            date = date,
            date_humanized = date_humanized,
            place_name = place_name,
            images = images,
            redeem_code = redeem_code,
            is_used = is_used,
            phone = phone,
            url = url,
            email = email,
            facebook = facebook,
            type = type,
            gps = gps
        )
    }

    /**
     * Mirrors fromJson's key order; null properties still go through their adapters, and the
     * writer decides whether the null is emitted.
     */
    override fun toJson(writer: JsonWriter, value: SpecialOfferJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("date_humanized")
        stringAdapter.toJson(writer, value.date_humanized)
        writer.name("place_name")
        stringAdapter.toJson(writer, value.place_name)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("redeem_code")
        stringAdapter.toJson(writer, value.redeem_code)
        writer.name("is_used")
        booleanAdapter.toJson(writer, value.is_used)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("facebook")
        stringAdapter.toJson(writer, value.facebook)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("gps")
        gpsAdapter.toJson(writer, value.gps)
        writer.endObject()
    }

    /**
     * Capacity 38 is the label length: 21 characters of prefix, 16 for SpecialOfferJson and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SpecialOfferJson").append(')')
    }
}
