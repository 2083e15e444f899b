/*
 * Runs the profile API, the notification-permission repository and the pre-call elevator
 * repository against an in-process backend, resolving each from the global Koin context. The
 * backend must be running before any repository or API call, so it starts before every test. Koin
 * is stopped after every test so that the next test starts with a fresh context.
 */
package com.mitanix.feature_profile

import android.os.Bundle
import backend.BackendServer
import backend.Routes
import com.mitanix.baseapp.data.json.entity.UserJson
import com.mitanix.feature_profile.data.ProfileApi
import com.mitanix.feature_profile.data.json.request.EditProfileRequestJson
import com.mitanix.feature_profile.data.repository.ElevatorPreCallRepository
import com.mitanix.feature_profile.data.repository.NotificationConfigRepository
import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * A getter, not a stored value, so each access reads the Koin context that is current during
     * the running test rather than one captured when the class was built.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun startBackend() {
        // Every request made below goes to this server on Routes.DEFAULT_PORT.
        BackendServer.startInProcess(Routes.DEFAULT_PORT)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun editsAUserThroughProfileApi() {
        val api = koin.get<ProfileApi>()
        val edited = api.editProfile(1, EditProfileRequestJson(UserJson(id = 1, name = "Janet", phone = "+1 555 0199")))
            .execute().body()!!.user
        // The request carries no uuid, yet the result has "user-1", so the server merges the edit
        // into the user it already stores.
        assertEquals(UserJson(id = 1, uuid = "user-1", name = "Janet", phone = "+1 555 0199"), edited)
        // An unknown id comes back as an HTTP 404 response and is not thrown, so only its code is
        // read.
        assertEquals(404, api.editProfile(99, EditProfileRequestJson(UserJson(id = 99))).execute().code())
        // The view model takes a Bundle parameter, and an empty one is enough to build it.
        assertNotNull(koin.get<ProfileViewModel> { parametersOf(Bundle()) })
    }

    @Test
    fun readsAndEnablesANotificationPermission() {
        val repository = koin.get<NotificationConfigRepository>()
        val news = repository.getNotificationPermissions("user-1")!!.single { it.name == "News" }
        // Flips the current value: null or false becomes true, and true becomes false. A
        // successful change returns true.
        assertTrue(repository.enableNotificationPermission("user-1", news.uuid!!, news.enabled != true))
        assertEquals(news.copy(enabled = news.enabled != true),
            repository.getNotificationPermissions("user-1")!!.single { it.uuid == news.uuid })
        // An unknown user yields an empty list, not null.
        assertEquals(emptyList<Any>(), repository.getNotificationPermissions("nobody"))
        assertFalse(repository.enableNotificationPermission("user-1", "no-such-notification", true))
    }

    @Test
    fun readsAndSetsThePreCallElevatorsFlag() {
        val repository = koin.get<ElevatorPreCallRepository>()
        val flag = repository.isPreCallElevators()!!
        // enablePreCallElevators returns the state it has just stored, and a fresh read returns
        // the same value.
        assertEquals(!flag, repository.enablePreCallElevators(!flag))
        assertEquals(!flag, repository.isPreCallElevators())
    }
}
