/*
 * Drives the parking API from the in-process backend through adding, editing and deleting a
 * licence plate, then reads company parking spots. The API object is reached through the
 * ParkingRepository that Koin builds once networkModule is loaded. Every check fetches the plate
 * list again, so each change must be visible on the next read.
 */
package com.mitanix.component_parking.data.repository

import backend.BackendServer
import com.mitanix.component_parking.data.json.request.LicensePlateRequestJson
import com.mitanix.swp.R
import com.mitanix.swp.di.network.networkModule
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParkingRepositoryTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun licencePlatesAddedEditedAndDeletedShowInTheNextListAndCompanySpots() {
        BackendServer.startInProcess(URI(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port)
        loadKoinModules(networkModule)
        val api = GlobalContext.get().get<ParkingRepository>().parkingApi
        // Pairs each plate's text with its default flag, so one contains check covers both values.
        fun plates() = api.getMyLicensePlates().execute().body()!!.license_plates!!.map { it.license_plate to it.default }

        // The backend's starting data already holds one default plate.
        assertTrue(plates().contains("1AB 2345" to true))
        val added = api.addLicensePlate(LicensePlateRequestJson("TEST 001", false)).execute().body()!!
        assertEquals(true, added.created)
        // The uuid identifies the new plate in the edit and delete calls that follow.
        val uuid = added.license_plate!!.uuid!!
        assertTrue(plates().contains("TEST 001" to false))

        // Editing keeps the uuid but replaces both the text and the default flag, so the old text
        // must no longer be listed.
        val edited = api.editLicensePlate(uuid, LicensePlateRequestJson("TEST 002", true)).execute().body()!!
        assertEquals(true, edited.updated)
        assertEquals(uuid, edited.license_plate!!.uuid)
        assertTrue(plates().contains("TEST 002" to true))
        assertFalse(plates().any { it.first == "TEST 001" })

        // A successful delete answers 204 with no body; repeating it gives 404.
        assertEquals(204, api.deleteLicensePlate(uuid).execute().code())
        assertFalse(plates().any { it.first == "TEST 002" })
        assertEquals(404, api.deleteLicensePlate(uuid).execute().code())

        // Spots for id 1 report 50 in total and a single company with 2 free, and an unknown id
        // such as 99 gives 404.
        val spots = api.getParkingSpots(1).execute().body()!!
        assertEquals(50L, spots.spots_count.total)
        assertEquals("Example Company", spots.companies.single().name)
        assertEquals(2L, spots.companies.single().spots_count!!.free)
        assertEquals(404, api.getParkingSpots(99).execute().code())
    }
}
