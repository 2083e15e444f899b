/*
 * Reads and writes the JSON object carrying an access token, an expiry, a refresh token and a
 * user, mapping it to ResponseChallengeCodeResponseJson. The three text fields share one String
 * adapter, while the user object goes to Moshi's UserJson adapter. All four keys are required and
 * non-null. Unknown keys are skipped, and output always lists the fields in one fixed order.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.baseapp.data.json.entity.UserJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseChallengeCodeResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseChallengeCodeResponseJson>() {
    /**
     * selectName returns 0 to 3 in this order, which the when branches below depend on; reordering
     * one without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "access_token", "expires", "refresh_token", "user")

    /**
     * One String adapter serves all three text fields; the name passed only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "access_token")

    private val userJsonAdapter: JsonAdapter<UserJson> = moshi.adapter(UserJson::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): ResponseChallengeCodeResponseJson {
        reader.beginObject()
        var access_token: String? = null
        // expires is kept as raw text; no date parsing happens here.
        var expires: String? = null
        var refresh_token: String? = null
        var user: UserJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any field throws unexpectedNull naming that field, so
                // "refresh_token": null fails even when the other three values are fine.
                0 -> access_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_token", "access_token", reader)
                1 -> expires = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires", "expires", reader)
                2 -> refresh_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh_token", "refresh_token", reader)
                3 -> user = userJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
            }
        }
        reader.endObject()
        // Checks run in argument order, so when several keys are missing the error names the first
        // absent one of access_token, expires, refresh_token and user.
        return ResponseChallengeCodeResponseJson(
            access_token = access_token ?: throw Util.missingProperty("access_token", "access_token", reader),
            expires = expires ?: throw Util.missingProperty("expires", "expires", reader),
            refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token", "refresh_token", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResponseChallengeCodeResponseJson?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options table, and every field is always
        // emitted.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)
        writer.name("expires")
        stringAdapter.toJson(writer, value_.expires)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refresh_token)
        writer.name("user")
        userJsonAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(ResponseChallengeCodeResponseJson)"
}
