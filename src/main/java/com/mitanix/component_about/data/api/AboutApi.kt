/*
 * Describes the HTTP GET endpoints of the about section for Retrofit. Each method returns an
 * unexecuted Call, which the repositories run through enqueue and decode with the matching
 * response class.
 */
package com.mitanix.component_about.data.api

import com.mitanix.component_about.data.json.response.GetAboutResponseJson
import com.mitanix.component_about.data.json.response.GetGuideDetailResponseJson
import com.mitanix.component_about.data.json.response.GetGuidesResponseJson
import com.mitanix.component_about.data.json.response.GetPlacesResponseJson
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AboutApi {

    @GET("about")
    fun getAbout(): Call<GetAboutResponseJson>

    @GET("about/guides")
    fun getGuides(@Query("offset") offset: Int, @Query("limit") limit: Int): Call<GetGuidesResponseJson>

    @GET("about/guides/{id}")
    fun getGuideDetail(@Path("id") id: Long): Call<GetGuideDetailResponseJson>

    @GET("about/places")
    fun getPlaces(): Call<GetPlacesResponseJson>
}
