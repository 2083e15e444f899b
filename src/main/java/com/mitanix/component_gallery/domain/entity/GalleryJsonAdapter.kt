/*
 * Converts Gallery to and from a JSON object with the keys images and index, using adapters
 * fetched from Moshi once in the constructor. Reading walks the object key by key, keeps the last
 * value seen for each known key and skips all other keys. The Gallery is built only after
 * endObject, and the read fails if either key was absent or null. Writing always emits both keys
 * in the same order.
 */
package com.mitanix.component_gallery.domain.entity

import com.mitanix.baseapp.domain.entity.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GalleryJsonAdapter(moshi: Moshi) : JsonAdapter<Gallery>() {
    /**
     * Precomputes the key names, so selectName returns 0 for images, 1 for index and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("images", "index")

    /**
     * The parameterized type List<Image> selects the element adapter, and the adapter is built
     * once, so each fromJson call reuses it.
     */
    private val imagesAdapter: JsonAdapter<List<Image>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

    override fun fromJson(reader: JsonReader): Gallery {
        var images: List<Image>? = null
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for images throws here instead of being stored, so a null value and
                // an absent key are reported with different errors.
                0 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                1 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                -1 -> {
                    // Both the name and the value of an unknown key are consumed;
                    // {"images":[],"index":2,"extra":1} therefore yields Gallery([], 2).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required-key checks run only after the whole object has been read, so a missing
        // index is reported at the end of the object.
        return Gallery(
            images = images ?: throw Util.missingProperty("images", "images", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Gallery?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Gallery)"
}
