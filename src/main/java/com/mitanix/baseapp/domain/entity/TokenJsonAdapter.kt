/*
 * Converts Token objects to and from JSON objects keyed accessToken, refreshToken and expires.
 * Both tokens are required: a JSON null throws unexpectedNull while reading, and an absent key
 * throws missingProperty after the object closes. Only expires is tracked in the int mask, so when
 * it is absent the cached reflective constructor supplies its default. toJson writes all three
 * keys in order.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Token>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("accessToken", "refreshToken", "expires")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * A separate adapter typed as nullable String, since expires may be null while the two tokens
     * may not.
     */
    private val expiresAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expires")

    @Volatile
    private var constructorRef: Constructor<Token>? = null

    override fun fromJson(reader: JsonReader): Token {
        var mask0 = -1
        var accessToken: String? = null
        var refreshToken: String? = null
        var expires: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both tokens share one adapter and set no mask bit, because they have no default
                // to fall back on.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accessToken", "accessToken", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("refreshToken", "refreshToken", reader)
                2 -> {
                    // An explicit null still clears bit 2, so it is kept as null rather than
                    // replaced by the default.
                    expires = expiresAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffffb only when bit 2 was cleared, meaning expires appeared, so the
        // primary constructor is enough.
        if (mask0 == 0xfffffffb.toInt()) {
            return Token(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken",
                    "accessToken", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                    "refreshToken", reader),
                expires = expires
            )
        } else {
            // Resolved once and cached; the int argument is the mask, whose set bit 2 tells the
            // constructor to default expires, and the trailing null fills the marker parameter.
            val localConstructor: Constructor<Token> = this.constructorRef ?:
                Token::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
                expires,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Token?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("expires")
        expiresAdapter.toJson(writer, value.expires)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
            append("GeneratedJsonAdapter(").append("Token").append(')')
        }
}
