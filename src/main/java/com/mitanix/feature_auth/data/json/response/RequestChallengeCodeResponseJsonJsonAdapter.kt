/*
 * Maps a JSON object with required "user_status" and "companies" keys to
 * RequestChallengeCodeResponseJson and back. Each value goes through an adapter obtained from
 * Moshi at construction: one for UserStatusJson and one for a List of CompanyDetailJson. That list
 * adapter hands each element to the element adapter Moshi registers. Parsing tolerates unknown
 * keys and any key order, but both fields must be present and non-null.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.baseapp.data.json.entity.CompanyDetailJson
import com.mitanix.baseapp.data.json.entity.UserStatusJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequestChallengeCodeResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestChallengeCodeResponseJson>() {
    /**
     * Index order matters: selectName returns 0 for "user_status", 1 for "companies" and -1
     * otherwise, matching the branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("user_status", "companies")

    private val userStatusJsonAdapter: JsonAdapter<UserStatusJson> =
            moshi.adapter(UserStatusJson::class.java, emptySet(), "user_status")

    /**
     * The parameterized type keeps the element type that a plain List class would erase, so Moshi
     * can find the CompanyDetailJson adapter.
     */
    private val listOfCompanyDetailJsonAdapter: JsonAdapter<List<CompanyDetailJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CompanyDetailJson::class.java),
                    emptySet(), "companies")

    override fun fromJson(reader: JsonReader): RequestChallengeCodeResponseJson {
        reader.beginObject()
        var userStatus: UserStatusJson? = null
        // An empty JSON array is accepted and yields an empty list; only null or absence fails.
        var companies: List<CompanyDetailJson>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userStatus = userStatusJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user_status", "user_status", reader)
                1 -> companies = listOfCompanyDetailJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companies", "companies", reader)
            }
        }
        reader.endObject()
        // Example: an input of {"companies": []} alone throws missingProperty for user_status,
        // because the loop never assigned it.
        return RequestChallengeCodeResponseJson(
            user_status = userStatus ?: throw Util.missingProperty("user_status", "user_status", reader),
            companies = companies ?: throw Util.missingProperty("companies", "companies", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestChallengeCodeResponseJson?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always writes user_status before companies, whatever order the input used.
        writer.beginObject()
        writer.name("user_status")
        userStatusJsonAdapter.toJson(writer, value_.user_status)
        writer.name("companies")
        listOfCompanyDetailJsonAdapter.toJson(writer, value_.companies)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(RequestChallengeCodeResponseJson)"
}
