/*
 * Converts Image objects to and from JSON objects keyed url, uri, imageId and thumbnailPattern.
 * fromJson reads the object once, keeping each known value and clearing one bit of an int mask per
 * key seen. It then builds the Image directly, or through a cached reflective constructor that
 * fills unseen keys with defaults. toJson writes all four keys in a fixed order.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Image>() {
    /**
     * selectName returns the index in this list, so the when branches 0 to 3 rely on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "uri", "imageId", "thumbnailPattern")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "imageId")

    /**
     * Looked up on the first object that lacks a key; volatile so other threads see it, and a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Image>? = null

    override fun fromJson(reader: JsonReader): Image {
        // All bits start set; bit n is cleared once the key at index n is read, and a repeated key
        // overwrites the earlier value.
        var mask0 = -1
        var url: String? = null
        var uri: String? = null
        var imageId: Long? = null
        var thumbnailPattern: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    uri = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    imageId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    thumbnailPattern = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are cleared, so every key appeared and no defaults are
        // needed.
        if (mask0 == 0xfffffff0.toInt()) {
            return Image(
                url = url,
                uri = uri,
                imageId = imageId,
                thumbnailPattern = thumbnailPattern,
            )
        } else {
            // A still-set bit in the passed mask makes the constructor use that parameter's
            // default; with only url and imageId present the mask is 0xfffffffa, so uri and
            // thumbnailPattern take defaults.
            val localConstructor: Constructor<Image> = this.constructorRef ?:
                Image::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                url,
                uri,
                imageId,
                thumbnailPattern,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Image?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("uri")
        stringAdapter.toJson(writer, value.uri)
        writer.name("imageId")
        longAdapter.toJson(writer, value.imageId)
        writer.name("thumbnailPattern")
        stringAdapter.toJson(writer, value.thumbnailPattern)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Image").append(')')
        }
}
