/*
 * Declares the Retrofit endpoints for the profile feature: editing a user, reading and toggling
 * notification permissions, and setting or reading the pre-call elevator flag. Each method returns
 * an unexecuted Call, so no request is sent until the caller runs execute or enqueue, and bodies
 * are converted by whatever converter the Retrofit instance was built with.
 */
package com.mitanix.feature_profile.data

import com.mitanix.feature_profile.data.json.request.EditProfileRequestJson
import com.mitanix.feature_profile.data.json.request.EnableNotificationRequestJson
import com.mitanix.feature_profile.data.json.request.EnablePreCallElevatorsRequestJson
import com.mitanix.feature_profile.data.json.response.EditProfileResponseJson
import com.mitanix.feature_profile.data.json.response.EnablePreCallElevatorsResponseJson
import com.mitanix.feature_profile.data.json.response.GetNotificationPermissionResponseJson

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PATCH
import retrofit2.http.Path

import retrofit2.Call

interface ProfileApi {

    /**
     * The numeric id fills the path, and the whole EditProfileRequestJson becomes the PUT body.
     */
    @PUT("users/{id}")
    fun editProfile(
        @Path("id") id: Long,
        @Body profileRequest: EditProfileRequestJson
    ): Call<EditProfileResponseJson>

    /**
     * Unlike editProfile, users here are addressed by a string uuid, not a numeric id.
     */
    @GET("users/{userUuid}/notifications")
    fun getNotificationPermissions(
        @Path("userUuid") userUuid: String
    ): Call<GetNotificationPermissionResponseJson>

    /**
     * Call<Void> means a success carries no parsed body, so only the status code reports the
     * outcome.
     */
    @PATCH("users/{userUuid}/notifications/{notificationUuid}")
    fun enableNotificationPermissions(
        @Path("userUuid") userUuid: String,
        @Path("notificationUuid") notificationUuid: String,
        @Body request: EnableNotificationRequestJson,
    ): Call<Void>

    /**
     * POST and the GET below share one path and response type.
     */
    @POST("access/elevators")
    fun enablePreCallElevators(
        @Body request: EnablePreCallElevatorsRequestJson
    ): Call<EnablePreCallElevatorsResponseJson>

    @GET("access/elevators")
    fun isPreCallElevators(): Call<EnablePreCallElevatorsResponseJson>
}
