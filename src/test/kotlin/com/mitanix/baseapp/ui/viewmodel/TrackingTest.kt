/*
 * Checks that BaseSwpFragmentViewModel's tracking calls add to Analytics.hits only while analytics
 * is enabled on BaseApplication. It also checks how each call fills a hit's three fields.
 */
package com.mitanix.baseapp.ui.viewmodel

import analytics.Analytics
import app.base.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingTest {

    private val viewModel = object : BaseSwpFragmentViewModel() {
        override val eventCategory = "ContentEvents"
        override val screenName = "Guides"
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun trackedHitsReachAnalyticsOnlyWhileEnabled() {
        // hits is global, so it is emptied before the test.
        Analytics.hits.clear()
        BaseApplication.instance.setAnalyticsEnabled(false)
        viewModel.trackEvent(eventAction = "CardTap", trackingId = "7")
        assertEquals(emptyList<Analytics.Hit>(), Analytics.hits)

        BaseApplication.instance.setAnalyticsEnabled(true)
        viewModel.trackEvent(eventAction = "CardTap", trackingId = "7")
        // Screen hits use Analytics.SCREEN as the category, screenName as the action and the
        // argument as the label.
        viewModel.trackScreen("photo-1")
        // Interactions carry their own category instead of eventCategory.
        viewModel.trackInteraction(category = "42", action = "Call", label = "contentBlock")
        assertEquals(listOf(
                Analytics.Hit("ContentEvents", "CardTap", "7"),
                Analytics.Hit(Analytics.SCREEN, "Guides", "photo-1"),
                Analytics.Hit("42", "Call", "contentBlock")), Analytics.hits)
    }
}
