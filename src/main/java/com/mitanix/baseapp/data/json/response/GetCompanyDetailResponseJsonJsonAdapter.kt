/*
 * Converts GetCompanyDetailResponseJson to and from a JSON object holding one key, company, whose
 * value is decoded and encoded by the CompanyDetailJson adapter obtained from Moshi. Decoding
 * ignores any other keys and fails unless company is present with a non-null value; encoding wraps
 * that one value in an object.
 */
package com.mitanix.baseapp.data.json.response

import com.mitanix.baseapp.data.json.entity.CompanyDetailJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetCompanyDetailResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCompanyDetailResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("company")

    private val companyDetailJsonAdapter: JsonAdapter<CompanyDetailJson> =
        moshi.adapter(CompanyDetailJson::class.java, emptySet(), "company")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GetCompanyDetailResponseJson").append(')') }


    override fun fromJson(reader: JsonReader): GetCompanyDetailResponseJson {
        var company: CompanyDetailJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null throws unexpectedNull; a repeated company key overwrites the earlier
                // value.
                0 -> company = this.companyDetailJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("company", "company", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with company unset only when the key was absent, which throws missingProperty.
        return GetCompanyDetailResponseJson(
            company = company ?: throw Util.missingProperty("company", "company", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: GetCompanyDetailResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company")
        this.companyDetailJsonAdapter.toJson(writer, value_.company)
        writer.endObject()
    }
}
