/*
 * Request body that submits survey answers; anonym defaults to false when not given.
 */
package com.mitanix.component_survey.data.json.request

import com.mitanix.component_survey.data.json.entity.SurveyAnswerJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FillSurveyRequestJson(
    val anonym: Boolean = false,
    val surveys_answers: List<SurveyAnswerJson>
)
