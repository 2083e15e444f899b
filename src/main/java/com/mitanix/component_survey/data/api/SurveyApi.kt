/*
 * Declares the Retrofit survey endpoints: a paged list read, a detail read by survey id, and a
 * POST that submits answers for an id and has no response body. Each returns an unexecuted Call
 * that the caller must run.
 */
package com.mitanix.component_survey.data.api

import com.mitanix.component_survey.data.json.request.FillSurveyRequestJson
import com.mitanix.component_survey.data.json.response.GetSurveyListResponseJson
import com.mitanix.component_survey.data.json.response.GetSurveyResponseJson

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SurveyApi {

    /**
     * Retrofit leaves a null offset out of the query string, while limit is always sent.
     */
    @GET("surveys")
    fun getSurveyList(
        @Query("offset") offset: Int? = 0,
        @Query("limit") limit: Int,
    ): Call<GetSurveyListResponseJson>

    @POST("surveys/{surveyId}")
    fun fillSurvey(
        @Path("surveyId") id: Long,
        @Body body: FillSurveyRequestJson,
    ): Call<Void>

    @GET("surveys/{surveyId}")
    fun getSurveyDetail(
        @Path("surveyId") id: Long,
    ): Call<GetSurveyResponseJson>
}
