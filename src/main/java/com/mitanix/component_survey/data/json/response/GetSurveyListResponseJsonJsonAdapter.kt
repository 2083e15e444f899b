/*
 * Reads and writes GetSurveyListResponseJson with Moshi's streaming API, delegating the paging
 * object and the survey list to adapters looked up once in the constructor. fromJson collects each
 * field into a nullable local as its key arrives, in any order. After endObject it checks that
 * both were seen. toJson always writes paging first, then surveys.
 */
package com.mitanix.component_survey.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_survey.data.json.entity.SurveyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetSurveyListResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetSurveyListResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paging", "surveys")
    private val pagingAdapter: JsonAdapter<PagingJson> =
        moshi.adapter(PagingJson::class.java, emptySet(), "paging")
    /**
     * Types.newParameterizedType builds the List<SurveyJson> type, so Moshi returns a list adapter
     * that parses each element with the SurveyJson adapter.
     */
    private val surveysAdapter: JsonAdapter<List<SurveyJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SurveyJson::class.java), emptySet(), "surveys")

    override fun fromJson(reader: JsonReader): GetSurveyListResponseJson {
        var paging: PagingJson? = null
        var surveys: List<SurveyJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a nested adapter yields null for an explicit null, unexpectedNull throws
                // here; a key that never appears is caught after the loop by missingProperty.
                // Example: {"surveys":[]} fails on paging only after endObject.
                0 -> paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging", "paging", reader)
                1 -> surveys = surveysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveys", "surveys", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetSurveyListResponseJson(
            paging = paging ?: throw Util.missingProperty("paging", "paging", reader),
            surveys = surveys ?: throw Util.missingProperty("surveys", "surveys", reader)
        )
    }

    /**
     * Both properties are non-null, so both keys are always written, in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: GetSurveyListResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)
        writer.name("surveys")
        surveysAdapter.toJson(writer, value_.surveys)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetSurveyListResponseJson)"
}
