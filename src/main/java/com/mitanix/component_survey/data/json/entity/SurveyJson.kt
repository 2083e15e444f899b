/*
 * A survey in which only id is required and every other property defaults to null, so a bare
 * {"id":1} parses. surveys_questions holds the nested SurveyQuestionJson entries.
 */
package com.mitanix.component_survey.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyJson(
    val id: Long,
    val annotation: String? = null,
    val author: String? = null,
    val date_from: String? = null,
    val date_to: String? = null,
    val enable_anonym: Boolean? = null,
    val filled: Boolean? = null,
    val image: ImageJson? = null,
    val name: String? = null,
    val surveys_questions: List<SurveyQuestionJson>? = null
)
