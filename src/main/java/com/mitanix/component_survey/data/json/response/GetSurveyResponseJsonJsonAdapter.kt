/*
 * Reads and writes GetSurveyResponseJson, an object with a single required survey key. Its value
 * goes to the SurveyJson adapter, which the constructor looks up once. Every other key is skipped,
 * so extra fields in the input do not break parsing.
 */
package com.mitanix.component_survey.data.json.response

import com.mitanix.component_survey.data.json.entity.SurveyJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetSurveyResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetSurveyResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("survey")
    private val surveyAdapter: JsonAdapter<SurveyJson> =
        moshi.adapter(SurveyJson::class.java, emptySet(), "survey")

    override fun fromJson(reader: JsonReader): GetSurveyResponseJson {
        var survey: SurveyJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are two failure paths. A survey value that its adapter returns as null
                // stops here, while an object without a survey key, such as {}, finishes the loop
                // and fails at missingProperty below.
                0 -> survey = surveyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("survey", "survey", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetSurveyResponseJson(
            survey = survey ?: throw Util.missingProperty("survey", "survey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetSurveyResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("survey")
        surveyAdapter.toJson(writer, value_.survey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetSurveyResponseJson)"
}
