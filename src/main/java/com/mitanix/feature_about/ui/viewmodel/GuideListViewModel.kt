/*
 * Drives the guide list screen on top of the list base class by supplying its repository, list key
 * and analytics names. It turns a card tap into a tracked event followed by navigation to that
 * guide's detail screen.
 */
package com.mitanix.feature_about.ui.viewmodel

import androidx.navigation.fragment.FragmentNavigator
import com.mitanix.baseapp.ui.viewmodel.BaseSwpListFragmentViewModel
import com.mitanix.component_about.data.repository.GuidesRepository
import com.mitanix.component_about.domain.entity.Guide
import navigation.AppNavigator
import org.koin.core.component.inject

class GuideListViewModel : BaseSwpListFragmentViewModel<GuidesRepository>() {

    override val eventCategory = "ContentEvents"

    override val refreshEvent = "RefreshSwiped"
    override val moreLoadEvent = "MoreLoad"
    private val useCase by inject<AppNavigator>()
    override fun getListKey(): String = "guides"

    override val repository: GuidesRepository by inject()

    fun openGuide(guide: Guide, title : String?, defaultRootDestinationRes : Int, actionLink : FragmentNavigator.Extras?) {
        // This call is logged under the category "guide", with the guide id as tracking id, before
        // navigating.
        trackEvent(eventAction = "CardTap", trackingId = guide.id.toString(), eventCategory = "guide")
        useCase.openGuideDetail(guide.id, title, defaultRootDestinationRes, actionLink)
    }
}
