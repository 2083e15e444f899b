/*
 * Reads and writes GetAboutResponseJson as a JSON object with one required "about" member, whose
 * contents go through the AboutJson adapter that Moshi supplies. fromJson holds the value in a
 * local until the object closes and then builds the response, while toJson writes that one member
 * back.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.AboutJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] automágico para la clase [GetAboutResponseJson].
 */
class GetAboutResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetAboutResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "about"
    )

    @Suppress("UNSUPPORTED_ANONYMOUS_OBJECT")
    private val aboutAdapter: JsonAdapter<AboutJson> = moshi.adapter(AboutJson::class.java, emptySet(), "about")

    override fun fromJson(reader: JsonReader): GetAboutResponseJson {
        reader.beginObject()
        var about: AboutJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "about" throws at this point, and a repeated "about" key
                    // overwrites the earlier value.
                    about = aboutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("about", "about", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1, selectName has not consumed the name, so both the name and its value
                    // are skipped to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs only after endObject, so key order does not matter; the throw here means
        // "about" never appeared.
        return GetAboutResponseJson(about ?: throw Util.missingProperty("about", "about", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetAboutResponseJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("about")
        aboutAdapter.toJson(writer, value.about)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetAboutResponseJson)"
}
