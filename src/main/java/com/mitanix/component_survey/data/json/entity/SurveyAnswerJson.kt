/*
 * One answer: a question id, a mutable list of chosen item ids and optional text.
 */
package com.mitanix.component_survey.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyAnswerJson(
    val surveys_question_id: Int,
    val surveys_questions_items: MutableList<Int>,
    val text: String? = null
)
