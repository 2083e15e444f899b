/*
 * Wraps one required SurveyJson under the survey key.
 */
package com.mitanix.component_survey.data.json.response

import com.mitanix.component_survey.data.json.entity.SurveyJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSurveyResponseJson(
    val survey: SurveyJson
)
