package navigation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.FragmentNavigator

/**
 * The navigation requests for the activity: destination id, arguments and extras.
 */
class NavigationViewModel {

    private val navigationEvents = MutableLiveData<Triple<Int, Bundle?, FragmentNavigator.Extras?>>()

    fun navigationEvents(): LiveData<Triple<Int, Bundle?, FragmentNavigator.Extras?>> = navigationEvents

    fun navigate(destinationId: Int, arguments: Bundle?, extras: FragmentNavigator.Extras?) {
        navigationEvents.value = Triple(destinationId, arguments, extras)
    }
}
