/*
 * Holds the signed-in user in LiveData, loaded from PersistentStorage when the repository is
 * built. saveUser stores first and then publishes.
 */
package com.mitanix.baseapp.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitanix.baseapp.domain.entity.User
import storage.PersistentStorage

/** The signed-in user, kept in PersistentStorage; null while nobody is signed in. */
class SignedInUserRepository {

    /**
     * Read once at construction; with nothing stored the value is null, which
     * OfflineScreenViewModel maps to NEED_LOGIN.
     */
    private val userData = MutableLiveData(PersistentStorage.load(ENTITY_NAME, User::class.java))

    val user: LiveData<User?> get() = userData

    fun getUser(): User? = userData.value

    /** Must run on the main thread; null signs the user out. */
    fun saveUser(user: User?) {
        PersistentStorage.save(ENTITY_NAME, user, User::class.java)
        userData.value = user
    }

    private companion object {
        const val ENTITY_NAME = "SignedInUser"
    }
}
