/*
 * Holds the single AppState in LiveData, loaded from PersistentStorage when the repository is
 * built. saveAppState writes it back, storing first and then publishing, so observers only see
 * states that were already persisted.
 */
package com.mitanix.baseapp.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitanix.baseapp.domain.entity.AppState
import storage.PersistentStorage

/** The app's state (auth state, signed-in user id, tokens), kept in PersistentStorage. */
class AppDataRepository {

    /**
     * Read once at construction. When nothing is stored, a default AppState is used: signed out,
     * tutorial not shown, no user or tokens.
     */
    private val appStateData = MutableLiveData(PersistentStorage.load(ENTITY_NAME, AppState::class.java) ?: AppState())

    val appState: LiveData<AppState> get() = appStateData

    /**
     * Falls back to a fresh default if the LiveData holds null.
     */
    fun getAppState(): AppState = appStateData.value ?: AppState()

    /** Must run on the main thread. */
    fun saveAppState(appState: AppState) {
        PersistentStorage.save(ENTITY_NAME, appState, AppState::class.java)
        appStateData.value = appState
    }

    private companion object {
        const val ENTITY_NAME = "AppState"
    }
}
