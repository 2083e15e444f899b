/*
 * Converts RefreshTokenResponseJson to and from a JSON object with the string keys access_token,
 * expires and refresh_token, all handled by one shared Moshi string adapter. Unlike the request
 * adapter, no field has a default here, so fromJson builds the object directly and every key is
 * required, while unknown keys are skipped. toJson writes the three keys in the same order as the
 * options list.
 */
package com.mitanix.baseapp.data.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenResponseJson>() {
    /**
     * selectName returns 0, 1 or 2 in this order, matching the when branches below, and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires",
        "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "access_token")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RefreshTokenResponseJson").append(')') }


    override fun fromJson(reader: JsonReader): RefreshTokenResponseJson {
        var accessToken: String? = null
        var expires: String? = null
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> accessToken = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("access_token", "access_token", reader)
                // expires stays a raw string, and this adapter does no date or number parsing on
                // it.
                1 -> expires = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("expires", "expires", reader)
                2 -> refreshToken = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("refresh_token", "refresh_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in turn, so if both access_token and expires are missing, the
        // error names access_token.
        return RefreshTokenResponseJson(
            access_token = accessToken ?: throw Util.missingProperty("access_token",
                    "access_token", reader),
            expires = expires ?: throw Util.missingProperty("expires", "expires", reader),
            refresh_token = refreshToken ?: throw Util.missingProperty("refresh_token",
                    "refresh_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: RefreshTokenResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        this.stringAdapter.toJson(writer, value_.access_token)
        writer.name("expires")
        this.stringAdapter.toJson(writer, value_.expires)
        writer.name("refresh_token")
        this.stringAdapter.toJson(writer, value_.refresh_token)
        writer.endObject()
    }
}
