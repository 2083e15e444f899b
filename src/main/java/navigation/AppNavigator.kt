/*
 * Turns screen-opening calls into Bundles and posts them through the shared NavigationViewModel,
 * which is injected lazily from Koin on first use.
 */
package navigation

import android.os.Bundle
import androidx.navigation.fragment.FragmentNavigator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Opens screens by posting navigation events to the activity.
 */
class AppNavigator : KoinComponent {

    private val navigationViewModel by inject<NavigationViewModel>()

    /**
     * The guide detail at the given destination of the caller's graph, for the guide id and title.
     */
    fun openGuideDetail(guideId: Long, title: String?, defaultRootDestinationRes: Int, actionLink: FragmentNavigator.Extras?) {
        // The destination must read these keys: guideItemId as a Long, and title as a String that
        // may be null.
        val arguments = Bundle().apply {
            putLong("guideItemId", guideId)
            putString("title", title)
        }
        navigationViewModel.navigate(defaultRootDestinationRes, arguments, actionLink)
    }
}
