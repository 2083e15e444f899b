/*
 * Reads the dashboard API from the in-process backend on Routes.DEFAULT_PORT. It fetches a
 * dashboard for each type, the content-block list both whole and by offset and limit, and single
 * blocks. DashboardApi comes from Koin without loading any extra module.
 */
package com.mitanix.feature_dashboard

import backend.BackendServer
import backend.Routes
import com.mitanix.baseapp.domain.entity.DashboardType
import com.mitanix.feature_dashboard.data.api.DashboardApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardApiTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun readsTheDashboardOfATypeTheBlockListByOffsetAndLimitAndOneBlock() {
        BackendServer.startInProcess(Routes.DEFAULT_PORT)
        val api = GlobalContext.get().get<DashboardApi>()

        // apiType gives the value the request path expects for each DashboardType.
        val home = api.getDashboard(DashboardType.MAINBOARD.apiType).execute().body()!!.dashboard
        assertEquals("Good morning", home.salutation)
        assertEquals(21, home.weather.temperature)
        // The widget list may hold null entries, hence it!!; layout is null wherever the backend
        // gives none.
        assertEquals(listOf("what_now" to "large", "events" to null, "content_block" to null), home.widgets.map { it!!.name to it.layout })
        assertEquals(listOf("canteens", "parking"),
            api.getDashboard(DashboardType.AMENITIES.apiType).execute().body()!!.dashboard.widgets.map { it!!.name })
        // The backend has no PROFILE dashboard, so the call answers 404.
        assertEquals(404, api.getDashboard(DashboardType.PROFILE.apiType).execute().code())

        val all = api.getContentBlocksList().execute().body()!!
        assertTrue(all.content_blocks.map { it.id }.containsAll(listOf(1L, 2L, 3L)))
        // Offset 1 with limit 1 returns exactly the second block of the full list. paging reports
        // page 2, and total counts every block rather than just this page.
        val page = api.getContentBlocksList(offset = 1, limit = 1).execute().body()!!
        assertEquals(listOf(all.content_blocks[1]), page.content_blocks)
        assertEquals(2, page.paging!!.page)
        assertEquals(all.content_blocks.size, page.paging!!.total)

        // Block 3 belongs to the amenities dashboard; an unknown id such as 99 gives 404.
        val block = api.getContentBlockDetail(3).execute().body()!!.content_block
        assertEquals("Bike room" to "amenities", block.title to block.dashboard)
        assertEquals(404, api.getContentBlockDetail(99).execute().code())
    }
}
