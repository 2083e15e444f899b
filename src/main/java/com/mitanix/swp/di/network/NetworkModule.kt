/*
 * Builds the networking graph for Koin. The base URL comes from a string resource, and a single
 * Moshi and a single Retrofit are built from it. A proxy for each API interface is then created
 * from that one Retrofit. Koin resolves singles lazily, so the Retrofit is built on the first API
 * lookup. After that, every API shares the same base URL and JSON converter.
 */
package com.mitanix.swp.di.network

import com.mitanix.component_event.data.api.EventApi
import com.mitanix.component_invite.data.api.InviteApi
import com.mitanix.component_parking.data.api.ParkingApi
import com.mitanix.component_about.data.api.AboutApi
import com.mitanix.component_poll.data.api.PollApi
import com.mitanix.component_settings.data.api.SettingsApi
import com.mitanix.component_survey.data.api.SurveyApi
import com.mitanix.feature_dashboard.data.api.DashboardApi
import com.mitanix.feature_profile.data.ProfileApi
import com.mitanix.swp.R
import com.squareup.moshi.Moshi
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Koin name of the API's base URL, read from the api_base_url setting. */
val API_BASE_URL = named("apiBaseUrl")

/**
 * One Moshi and one Retrofit for the whole app; each area registers its *Api here as
 * `single { get<Retrofit>().create(XxxApi::class.java) }`.
 */
val networkModule = module {
    // Retrofit rejects a base URL whose path does not end in a slash, so the resource must end
    // with one.
    single(API_BASE_URL) { androidContext().getString(R.string.api_base_url) }
    // No adapter factories are added. @JsonClass types are found through their generated adapters,
    // which Moshi looks up by the class name plus JsonAdapter.
    single { Moshi.Builder().build() }
    single {
        Retrofit.Builder()
            .baseUrl(get<String>(API_BASE_URL))
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }
    // create returns a proxy that turns each interface method into an HTTP call. Each proxy is
    // built once and reused.
    single { get<Retrofit>().create(SettingsApi::class.java) }
    single { get<Retrofit>().create(ProfileApi::class.java) }
    single { get<Retrofit>().create(ParkingApi::class.java) }
    single { get<Retrofit>().create(InviteApi::class.java) }
    single { get<Retrofit>().create(AboutApi::class.java) }
    single { get<Retrofit>().create(EventApi::class.java) }
    single { get<Retrofit>().create(PollApi::class.java) }
    single { get<Retrofit>().create(SurveyApi::class.java) }
    single { get<Retrofit>().create(DashboardApi::class.java) }
}
