/*
 * Exposes a loading flag as MutableLiveData, so any holder can both observe and set it.
 */
package content

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The activity's content: whether a screen in it is loading.
 */
class ContentViewModel : ViewModel() {

    private val loading = MutableLiveData<Boolean>()

    fun loading(): MutableLiveData<Boolean> = loading
}
