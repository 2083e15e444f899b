/*
 * Carries navigation requests from AppNavigator to whoever observes navigationEvents, through a
 * LiveData that marks each new value pending.
 */
package navigation

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigator

/**
 * The navigation requests for the activity: destination id, arguments and extras. Each request is
 * handed to an observer once, so an activity created again does not repeat the last one.
 */
class NavigationViewModel {

    private val navigationEvents = object : MutableLiveData<Triple<Int, Bundle?, FragmentNavigator.Extras?>>() {
        private var pending = false

        override fun observe(owner: LifecycleOwner, observer: Observer<in Triple<Int, Bundle?, FragmentNavigator.Extras?>>) =
            super.observe(owner) {
                if (pending) {
                    pending = false
                    observer.onChanged(it)
                }
            }

        override fun setValue(value: Triple<Int, Bundle?, FragmentNavigator.Extras?>) {
            // Set before super.setValue so the flag is already true when observers are called
            // synchronously. As with LiveData's setValue, navigate must be called on the main
            // thread.
            pending = true
            super.setValue(value)
        }
    }

    fun navigationEvents(): LiveData<Triple<Int, Bundle?, FragmentNavigator.Extras?>> = navigationEvents

    fun navigate(destinationId: Int, arguments: Bundle?, extras: FragmentNavigator.Extras?) {
        navigationEvents.setValue(Triple(destinationId, arguments, extras))
    }
}
