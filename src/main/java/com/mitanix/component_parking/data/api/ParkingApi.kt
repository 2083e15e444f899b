/*
 * Declares Retrofit endpoints for reading, adding, editing and deleting license plates and for
 * reading a company's parking spots. Retrofit builds the implementation. Each method returns an
 * unstarted Call that the caller must execute or enqueue.
 */
package com.mitanix.component_parking.data.api

import com.mitanix.component_parking.data.json.request.LicensePlateRequestJson
import com.mitanix.component_parking.data.json.response.AddLicensePlatesResponseJson
import com.mitanix.component_parking.data.json.response.EditLicensePlatesResponseJson
import com.mitanix.component_parking.data.json.response.GetLicensePlatesResponseJson
import com.mitanix.component_parking.data.json.response.GetParkingSpotsResponseJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.PUT

interface ParkingApi {

    @GET("parking/license-plates")
    fun getMyLicensePlates(
    ): Call<GetLicensePlatesResponseJson>

    @POST("parking/license-plates")
    fun addLicensePlate(
        @Body requestBody: LicensePlateRequestJson
    ): Call<AddLicensePlatesResponseJson>

    @PUT("parking/license-plates/{licensePlateUuid}")
    fun editLicensePlate(
        @Path("licensePlateUuid") licensePlateUuid: String,
        @Body requestBody: LicensePlateRequestJson
    ): Call<EditLicensePlatesResponseJson>

    /**
     * Returns Call<Void>, so any response body is discarded and success is judged from the HTTP
     * status alone.
     */
    @DELETE("parking/license-plates/{licensePlateUuid}")
    fun deleteLicensePlate(
        @Path("licensePlateUuid") licensePlateUuid: String
    ): Call<Void>

    /**
     * companyId accepts any type, and Retrofit puts its string form into the path, so an Int 5 and
     * a String "5" produce the same URL.
     */
    @GET("parking/companies/{companyId}/spots")
    fun getParkingSpots(
        @Path("companyId") companyId: Any
    ): Call<GetParkingSpotsResponseJson>

}
