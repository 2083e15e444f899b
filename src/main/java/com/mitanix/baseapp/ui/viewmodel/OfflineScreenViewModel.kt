/*
 * Combines the signed-in user, the requested ScreenType and the connectivity flag into one
 * offlineScreenType LiveData. screenState maps each change of user to an auth screen, and a
 * MediatorLiveData recomputes the result whenever the auth screen, the screen type or the online
 * state changes. screenType, moduleType and offlineState are public and set from outside, and the
 * two callbacks hold actions for callers to run.
 */
package com.mitanix.baseapp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.mitanix.baseapp.data.repository.SignedInUserRepository
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.domain.entity.UserPermissions
import com.mitanix.baseapp.ui.view.view.OfflineScreenModuleType
import com.mitanix.baseapp.ui.view.view.OfflineScreenType
import com.mitanix.baseapp.ui.view.view.OfflineScreenView.ScreenType

/**
 * Works out OfflineScreenView's screen from the signed-in user's state, the screen type and the
 * online state. Auth state screens come first; null leaves the offline screen to the online state.
 */
class OfflineScreenViewModel(signedInUserRepository: SignedInUserRepository) : ViewModel() {

    /**
     * workOutScreenType reads an unset or null value as ALL_TYPE_OF_SCREENS.
     */
    val screenType = MutableLiveData<ScreenType?>()

    val moduleType = MutableLiveData<OfflineScreenModuleType?>()

    /**
     * Stays unset until something sets it, and workOutScreenType reads unset as online.
     */
    val offlineState = MutableLiveData<Boolean>()

    /**
     * Stays unset until offlineState gets a value, so an unset offlineState hides the offline
     * screen.
     */
    val onlineState: LiveData<Boolean> = offlineState.map { !it }

    /** The auth state screen the signed-in user needs, null when none. */
    val screenState: LiveData<OfflineScreenType?> = signedInUserRepository.user.map { authStateScreen(it) }

    /**
     * Each source re-runs the whole decision from the current values, so the order in which
     * sources fire does not matter. The mediator only follows its sources while it has an active
     * observer.
     */
    val offlineScreenType: LiveData<OfflineScreenType?> = MediatorLiveData<OfflineScreenType?>().apply {
        addSource(screenState) { value = workOutScreenType() }
        addSource(screenType) { value = workOutScreenType() }
        addSource(onlineState) { value = workOutScreenType() }
    }

    var primaryCallback: (() -> Unit)? = null

    var secondaryCallback: (() -> Unit)? = null

    private fun workOutScreenType(): OfflineScreenType? {
        val type = screenType.value ?: ScreenType.ALL_TYPE_OF_SCREENS
        // ONLY_OFFLINE_SCREEN ignores the user's auth state entirely.
        val authScreen = if (type == ScreenType.ONLY_OFFLINE_SCREEN) null else screenState.value
        return when {
            authScreen != null -> authScreen
            // With ALL_TYPE_OF_SCREENS and a verified user who has permissions, offlineState true
            // makes onlineState false and gives null, while offlineState false gives
            // HIDDEN_OFFLINE_SCREEN. ONLY_AUTH_STATE_SCREEN hides whenever no auth screen applies.
            type == ScreenType.ONLY_AUTH_STATE_SCREEN || onlineState.value != false -> OfflineScreenType.HIDDEN_OFFLINE_SCREEN
            else -> null
        }
    }

    /** verified: null = never asked for, false = asked for and not yet granted. */
    private fun authStateScreen(user: User?): OfflineScreenType? = when {
        // The checks run in order, so an unverified user without permissions gets NEED_VERIFY, not
        // NO_PERMISSION.
        user == null -> OfflineScreenType.NEED_LOGIN
        user.verified == null -> OfflineScreenType.NEED_VERIFY
        user.verified == false -> OfflineScreenType.VERIFY_WAITING
        // Data class equality compares all thirteen flags, so this matches only when every flag is
        // false.
        user.permissions == UserPermissions() -> OfflineScreenType.NO_PERMISSION
        else -> null
    }
}
