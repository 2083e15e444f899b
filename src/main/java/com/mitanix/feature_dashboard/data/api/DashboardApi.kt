/*
 * Declares the Retrofit endpoints for the dashboard, the paged content-block list and a single
 * content block. Each method returns an unexecuted Call, which the caller must execute or enqueue.
 */
package com.mitanix.feature_dashboard.data.api

import com.mitanix.feature_dashboard.data.json.response.GetContentBlockListResponseJson
import com.mitanix.feature_dashboard.data.json.response.GetContentBlockResponseJson
import com.mitanix.feature_dashboard.data.json.response.GetDashboardResponseJson

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import retrofit2.Call

interface DashboardApi {

    @GET("dashboard")
    fun getDashboard(@Query("type") type: String): Call<GetDashboardResponseJson>

    @GET("content-blocks")
    fun getContentBlocksList(@Query("offset") offset: Int? = 0, @Query("limit") limit: Int? = null): Call<GetContentBlockListResponseJson>

    @GET("content-blocks/{contentBlockId}")
    fun getContentBlockDetail(@Path("contentBlockId") id: Long): Call<GetContentBlockResponseJson>
}
