/*
 * Converts RefreshTokenRequestJson to and from a JSON object with the keys client_id,
 * refresh_token and grant_type, all read and written through one Moshi string adapter. fromJson
 * gathers each key into a nullable local. It then builds the object directly, or, when grant_type
 * never appeared, through a cached reflective constructor that lets the class fill in its own
 * default. toJson writes all three keys in a fixed order. The cached constructor is the only state
 * kept between calls.
 */
package com.mitanix.baseapp.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshTokenRequestJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenRequestJson>() {
    /**
     * selectName returns the index of a key in this list (0, 1 or 2) and -1 for any other key, so
     * the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_id", "refresh_token",
        "grant_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "client_id")

    /**
     * Filled on the first decode that lacks grant_type and reused after that; volatile so that
     * other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RefreshTokenRequestJson>? = null
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RefreshTokenRequestJson").append(')') }


    override fun fromJson(reader: JsonReader): RefreshTokenRequestJson {
        var clientId: String? = null
        var refreshToken: String? = null
        var grantType: String? = null
        // Bits of parameters still to be defaulted: it starts at -1 with all bits set, and bit 2
        // is cleared only when grant_type is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> clientId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "client_id", "client_id", reader)
                1 -> refreshToken = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("refresh_token", "refresh_token", reader)
                2 -> {
                    grantType = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("grant_type", "grant_type", reader)
                    // Clearing bit 2 turns -1 (0xffffffff) into -5 (0xfffffffb), the exact value
                    // tested after the loop; if the key appears twice, the last value wins.
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only grant_type has a mask bit; client_id and refresh_token are required on both paths
        // and throw missingProperty when absent.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters are present
            return RefreshTokenRequestJson(
                client_id = clientId ?: throw Util.missingProperty("client_id", "client_id", reader),
                refresh_token = refreshToken ?: throw Util.missingProperty("refresh_token",
                    "refresh_token", reader),
                grant_type = grantType as kotlin.String
            )
        } else {
            // We are missing parameters, let's call primary constructor with defaults
            // The reflective lookup is cached. A race between threads only repeats the lookup and
            // stores an equivalent constructor.
            val constructor = this.constructorRef ?:
            RefreshTokenRequestJson::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 still has bit 2 set here, so the constructor uses the declared default for
            // grant_type in place of the null passed.
            return constructor.newInstance(
                clientId ?: throw Util.missingProperty("client_id", "client_id", reader),
                refreshToken ?: throw Util.missingProperty("refresh_token", "refresh_token",
                    reader),
                grantType,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: RefreshTokenRequestJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_id")
        this.stringAdapter.toJson(writer, value_.client_id)
        writer.name("refresh_token")
        this.stringAdapter.toJson(writer, value_.refresh_token)
        writer.name("grant_type")
        this.stringAdapter.toJson(writer, value_.grant_type)
        writer.endObject()
    }
}
