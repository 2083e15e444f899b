/*
 * A page of surveys in which paging and surveys are both required;
 * GetSurveyListResponseJsonJsonAdapter reads and writes it.
 */
package com.mitanix.component_survey.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_survey.data.json.entity.SurveyJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSurveyListResponseJson(
    val paging: PagingJson,
    val surveys: List<SurveyJson>
)
