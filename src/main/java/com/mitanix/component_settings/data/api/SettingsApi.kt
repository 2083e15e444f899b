/*
 * Retrofit endpoint: a GET on relative path settings yields a Call of GetSettingsResponseJson.
 */
package com.mitanix.component_settings.data.api

import com.mitanix.component_settings.data.json.response.GetSettingsResponseJson
import retrofit2.Call
import retrofit2.http.GET

interface SettingsApi {

    @GET("settings")
    fun getSettings(): Call<GetSettingsResponseJson>
}
