/*
 * A survey question with a required id. images holds a single ImageJson, and the remaining
 * properties are optional with null defaults.
 */
package com.mitanix.component_survey.data.json.entity

import com.mitanix.baseapp.data.json.entity.ImageJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyQuestionJson(
    val id: Int,
    val images: ImageJson? = null,
    val name: String? = null,
    val surveys_questions_items: List<SurveyQuestionItemJson>? = null,
    val text: String? = null,
    val type: String? = null
)
