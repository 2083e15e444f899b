/*
 * Declares the Retrofit calls for the events resource: two list queries on one path and a fetch of
 * one event by id, each returning an unexecuted Call whose body is parsed into a list or item
 * response.
 */
package com.mitanix.component_event.data.api

import com.mitanix.component_event.data.json.response.GetEventItemResponseJson
import com.mitanix.component_event.data.json.response.GetEventListResponseJson
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Call

interface EventApi {
    @GET("events")
    fun getList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?,
        @Query("filter") filter: String?,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?
    ): Call<GetEventListResponseJson>

    /**
     * Same path as getList, but limit is required and an internal ordering key can be sent; the
     * defaulted parameters let callers pass only offset and limit.
     */
    @GET("events")
    fun getDashboardList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filter") filter: String? = null,
        @Query("date_from") dateFrom: String? = null,
        @Query("date_to") dateTo: String? = null,
        @Query("order_by[by_internal]") orderBy: String? = null
    ): Call<GetEventListResponseJson>

    @GET("events/{eventId}")
    fun getEntity(
        @Path("eventId") eventId: Long
    ): Call<GetEventItemResponseJson>
}
