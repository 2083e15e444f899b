/*
 * Tests ContentBlockDetailViewModel in three ways: which repository it asks Koin for, what it
 * shows once onResume has fetched the block, and which analytics hits it records. setUp starts the
 * backend on its default port, overrides the ContentBlockRepository factory so every request is
 * logged before the real repository is built, and enables analytics with an empty hit list. Every
 * LiveData a test reads is observed first so derived values are computed. resumeAndFetch then
 * drives onResume and pumps the main looper until loading turns false.
 */
package com.mitanix.feature_dashboard

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import analytics.Analytics
import app.base.BaseApplication
import backend.BackendServer
import backend.Routes
import com.mitanix.baseapp.domain.entity.DashboardType
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.feature_dashboard.data.repository.ContentBlockRepository
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentBlockDetailViewModelTest {

    private val owner = object : LifecycleOwner {
        // Every read creates a new registry without main-thread checks. The view model receives an
        // owner whose state is never advanced.
        override val lifecycle: Lifecycle get() = LifecycleRegistry.createUnsafe(this)
    }

    /** What the view model asks Koin for: (dashboard type, content block id). */
    private val requested = mutableListOf<Pair<DashboardType, Long>>()

    @Before
    fun setUp() {
        BackendServer.startInProcess(Routes.DEFAULT_PORT)
        loadKoinModules(module(override = true) {
            // Parameters are destructured in order, type first and then id. Each call is recorded
            // before the real repository is returned.
            factory { (type: DashboardType, id: Long) -> requested += type to id; ContentBlockRepository(type, id) }
        })
        BaseApplication.instance.setAnalyticsEnabled(true)
        Analytics.hits.clear()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The bundle, which may be null, is passed as the single Koin parameter the view model is
     * built with.
     */
    private fun viewModel(arguments: Bundle?) =
        GlobalContext.get().get<ContentBlockDetailViewModel> { parametersOf(arguments) }

    /**
     * The empty observer stays for the whole test, keeping the LiveData active.
     */
    private fun <T> LiveData<T>.observed() = apply { observeForever { } }

    /** Resumes the screen: loading shows at once, then the fetch off the main thread ends it. */
    private fun ContentBlockDetailViewModel.resumeAndFetch() {
        onResume(owner)
        // loading must already be true before the looper runs, so onResume sets it synchronously.
        assertEquals(true, loading.value)
        // Tries 200 times with 20 ms sleeps, about four seconds in all, before failing with "still
        // loading".
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (loading.value == false) return
            Thread.sleep(20)
        }
        throw AssertionError("still loading")
    }

    @Test
    fun showsTheBlockOfTheArgumentsAndFetchesItAgainOnResume() {
        // The repository is requested as soon as the view model is built, before any resume, with
        // the type and id taken from the bundle.
        val vm = viewModel(Bundle().apply { putLong("contentBlockId", 1); putSerializable("dashboardType", DashboardType.AMENITIES) })
        listOf(vm.loading, vm.body, vm.photoList, vm.hasPhone, vm.hasWebsite, vm.hasFacebook, vm.hasEmail).forEach { it.observed() }
        assertEquals(listOf(DashboardType.AMENITIES to 1L), requested)

        vm.resumeAndFetch()
        val body = vm.body.value!!
        assertEquals("Welcome to the building.", body.toString())
        // The body carries at least one span, so it is styled text rather than a plain string.
        assertTrue(body.getSpans(0, body.length, Any::class.java).isNotEmpty())
        assertEquals(listOf(Image(url = "https://swp.example.com/1.jpg", thumbnailPattern = "https://swp.example.com/1_{size}.jpg")), vm.photoList.value)
        // Block 1 has a phone number and a website but neither a Facebook page nor an email
        // address.
        assertEquals(listOf(true, true, false, false), listOf(vm.hasPhone, vm.hasWebsite, vm.hasFacebook, vm.hasEmail).map { it.value })

        // A second resume fetches again and the body stays the same.
        vm.resumeAndFetch()
        assertEquals("Welcome to the building.", vm.body.value.toString())
        vm.trackAction("Call")
        // Each resume recorded one screen hit. trackAction records a hit made of the block id "1",
        // the action and "contentBlock".
        assertEquals(listOf(Analytics.Hit(Analytics.SCREEN, "ContentContentBlock", null), Analytics.Hit(Analytics.SCREEN, "ContentContentBlock", null),
            Analytics.Hit("1", "Call", "contentBlock")), Analytics.hits)
    }

    @Test
    fun missingArgumentsGiveBlockZeroOfTheMainboardAndBlankContactsCountAsAbsent() {
        // Null arguments make the view model request block 0 of MAINBOARD. After the fetch,
        // contentBlock and body are null, hasPhone is false, and tracking uses id "0".
        val none = viewModel(null)
        listOf(none.loading, none.body, none.hasPhone).forEach { it.observed() }
        none.resumeAndFetch()
        assertNull(none.contentBlock.value)
        assertNull(none.body.value)
        assertEquals(false, none.hasPhone.value)
        none.trackAction("Web")
        assertEquals(Analytics.Hit("0", "Web", "contentBlock"), Analytics.hits.last())

        // Only an id is given, so the type falls back to MAINBOARD. Block 2 has no photos, no
        // phone and no website, but it does have Facebook and email.
        val gym = viewModel(Bundle().apply { putLong("contentBlockId", 2) })
        listOf(gym.loading, gym.photoList, gym.hasPhone, gym.hasWebsite, gym.hasFacebook, gym.hasEmail).forEach { it.observed() }
        gym.resumeAndFetch()
        assertEquals(emptyList<Image>(), gym.photoList.value)
        assertEquals(listOf(false, false, true, true), listOf(gym.hasPhone, gym.hasWebsite, gym.hasFacebook, gym.hasEmail).map { it.value })
        // One entry per view model, in the order they were created.
        assertEquals(listOf(DashboardType.MAINBOARD to 0L, DashboardType.MAINBOARD to 2L), requested)
    }
}
