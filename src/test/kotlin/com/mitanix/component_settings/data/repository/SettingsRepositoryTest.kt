/*
 * Checks that SettingsRepository fetches and maps settings from the backend, keeps them for later
 * reads, and falls back when a fetch fails. A failed fetch first returns the stored settings, and
 * if none are stored it returns the default instance. startApp restarts Koin with the network
 * module plus an override of API_BASE_URL, so each repository created afterwards points at the
 * chosen base URL.
 */
package com.mitanix.component_settings.data.repository

import android.app.Application
import backend.BackendServer
import com.mitanix.swp.R
import com.mitanix.swp.di.network.API_BASE_URL
import com.mitanix.swp.di.network.networkModule
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val baseUrl = app.getString(R.string.api_base_url)

    /**
     * Koin can't be started twice, so any running context is stopped first. The override module
     * replaces the base URL defined by networkModule.
     */
    private fun startApp(apiBaseUrl: String = baseUrl) {
        stopKoin()
        startKoin {
            androidContext(app)
            modules(networkModule, module(override = true) { single(API_BASE_URL) { apiBaseUrl } })
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun fetchesMapsAndKeepsSettingsFromTheBackend() {
        BackendServer.startInProcess(URI(baseUrl).port)
        startApp()
        val settings = SettingsRepository().refreshEntity()
        assertEquals("SWP", settings.general?.appFamily)
        assertEquals("Example City", settings.general?.complexAddressLine2)
        assertEquals(false, settings.modules?.news?.enabled)
        assertEquals(true, settings.modules?.parking?.guestInvitation)
        assertEquals(listOf(1), settings.modules?.access?.lockCodes)
        // A new repository returns the same settings from getEntity, so the fetched value is kept
        // outside the instance that fetched it.
        assertEquals(settings, SettingsRepository().getEntity())
    }

    @Test
    fun givesTheStoredOrDefaultSettingsWhenTheFetchFails() {
        BackendServer.startInProcess(URI(baseUrl).port)
        startApp()
        val fetched = SettingsRepository().refreshEntity()
        // an error status (no route under this path), then the backend down
        startApp("${baseUrl}missing/")
        // The failed refresh returns what the earlier successful fetch stored.
        assertEquals(fetched, SettingsRepository().refreshEntity())
        startApp("http://127.0.0.1:1/")
        val repository = SettingsRepository()
        // With nothing stored there is nothing to fall back on, so the result must be the very
        // instance that getDefaultEntity returns.
        repository.saveEntity(null)
        assertSame(repository.getDefaultEntity(), repository.refreshEntity())
    }
}
