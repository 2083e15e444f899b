/*
 * A selectable question item with a required id and an optional name.
 */
package com.mitanix.component_survey.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyQuestionItemJson(
    val id: Int,
    val name: String? = null
)
