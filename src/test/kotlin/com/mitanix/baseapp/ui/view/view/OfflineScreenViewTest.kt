/*
 * Checks which screen OfflineScreenView shows as the signed-in user in SignedInUserRepository
 * changes, and which callback its action button runs. After bind, each saveUser updates the view
 * on its own, with no further call. setOfflineState puts an offline message with a retry action
 * over whatever the user state shows. The repository comes from Koin's GlobalContext, and stopKoin
 * clears it after each test.
 */
package com.mitanix.baseapp.ui.view.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import baseapp.R
import com.mitanix.baseapp.data.repository.SignedInUserRepository
import com.mitanix.baseapp.domain.entity.User
import com.mitanix.baseapp.domain.entity.UserPermissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OfflineScreenViewTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsTheUsersAuthStateScreenOrTheOfflineScreenAndRunsItsAction() {
        val users = GlobalContext.get().get<SignedInUserRepository>()
        // Starts with no user, so the sign-in screen comes first.
        users.saveUser(null)
        val owner = object : LifecycleOwner {
            // RESUMED, so that observers tied to this owner are active.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val clicks = mutableListOf<String>()
        val view = OfflineScreenView(RuntimeEnvironment.getApplication())
        view.bind(owner, false, OfflineScreenView.ScreenType.ALL_TYPE_OF_SCREENS, OfflineScreenModuleType.DEFAULT,
                { clicks += "login" }, { clicks += "verify" })
        val screen = view.getChildAt(0)
        val message = view.findViewById<TextView>(R.id.txtMessage)
        val action = view.findViewById<Button>(R.id.btnAction)
        fun shown() = Triple(screen.visibility, message.text.toString(), action.visibility)
        // Idling the main looper runs anything the click queued before the next check.
        fun click() = action.performClick().also { ShadowLooper.idleMainLooper() }

        assertEquals(Triple(View.VISIBLE, "Sign in to use this part of the app.", View.VISIBLE), shown())
        assertEquals("Not available", view.findViewById<TextView>(R.id.txtTitle).text.toString())
        click()

        val user = User(1, "u-1", "a@b.c", "Ann", "Lee", permissions = UserPermissions())
        // verified = false means the account awaits approval: the message is shown and the button
        // is not.
        users.saveUser(user.copy(verified = false))
        assertEquals(Triple(View.VISIBLE, "Your verification is waiting for approval.", View.GONE), shown())

        // The base user leaves verified unset, which behaves differently from false. It asks for
        // verification, and its button runs the verify callback.
        users.saveUser(user)
        assertEquals(Triple(View.VISIBLE, "Verify your account to use this part of the app.", View.VISIBLE), shown())
        click()

        users.saveUser(user.copy(verified = true))
        assertEquals(Triple(View.VISIBLE, "You have no permission for this part of the app.", View.GONE), shown())

        // With forumAccess nothing blocks the content, so the screen hides.
        users.saveUser(user.copy(verified = true, permissions = UserPermissions(forumAccess = true)))
        assertEquals(View.GONE, screen.visibility)

        view.setOfflineState(true) { clicks += "retry" }
        ShadowLooper.idleMainLooper()
        assertEquals(Triple(View.VISIBLE, "You are offline. Check your connection.", View.VISIBLE), shown())
        click()
        assertEquals(listOf("login", "verify", "retry"), clicks)

        // Going online with no action hides the screen again, because the current user has access.
        view.setOfflineState(false, null)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, screen.visibility)
    }
}
