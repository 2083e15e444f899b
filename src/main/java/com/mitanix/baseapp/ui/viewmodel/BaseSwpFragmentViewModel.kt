/*
 * Gives screen view models analytics tracking and a Markwon markdown renderer. Every tracking call
 * passes through track, which sends an Analytics.Hit only when BaseApplication reports analytics
 * as enabled. Screens are tracked from onResume, which runs only after the view model has been
 * added as an observer of the fragment's lifecycle.
 */
package com.mitanix.baseapp.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import analytics.Analytics
import app.base.BaseApplication
import com.mitanix.base.ui.viewmodel.BaseFragmentViewModel
import io.noties.markwon.Markwon
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A screen's view model: renders markdown and tracks the screen and its events, while analytics
 * is enabled.
 */
abstract class BaseSwpFragmentViewModel : BaseFragmentViewModel(), KoinComponent {

    /**
     * The category that trackEvent uses by default; subclasses override it.
     */
    open val eventCategory: String? = null

    open val screenName: String? = null

    /**
     * Built on first use, with the Context that Koin provides.
     */
    protected val markdown: Markwon by lazy { Markwon.create(get<Context>()) }

    /**
     * The screen is tracked each time it comes back.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Screens without a name are never tracked automatically.
        if (screenName != null) trackScreen()
    }

    /**
     * A screen hit uses Analytics.SCREEN as its category, the screen name as its action and the
     * optional name as its label.
     */
    fun trackScreen(buildTrackingName: String? = null) = track(Analytics.SCREEN, screenName, buildTrackingName)

    /**
     * A null category, passed explicitly or taken from eventCategory, goes into the hit unchanged.
     */
    fun trackEvent(eventAction: String, trackingId: String? = null, eventCategory: String? = this.eventCategory) =
            track(eventCategory, eventAction, trackingId)

    fun trackInteraction(category: String, action: String, label: String?) = track(category, action, label)

    private fun track(category: String?, action: String?, label: String?) {
        // The flag is checked on every call, so turning analytics off stops hits straight away.
        if (BaseApplication.instance.isAnalyticsEnabled) {
            Analytics.send(Analytics.Hit(category, action, label))
        }
    }
}
