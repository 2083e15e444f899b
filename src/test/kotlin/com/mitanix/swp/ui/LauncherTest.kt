/*
 * Drives MainActivity against the in-process backend. Each test starts the server, builds the
 * activity with a default locale outside the app's languages and waits until the guide list has
 * items. Navigation goes through the shared NavigationViewModel, and the main looper is run after
 * each step so the activity applies it. The tests cover the toolbar, unknown destinations, screens
 * that fetch data, recreation, view-model scoping and a fragment's loading and bottom-sheet
 * forwarding.
 */
package com.mitanix.swp.ui

import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.base.BaseApplication
import backend.BackendServer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mitanix.base.ui.view.BaseFragment
import app.viewmodel.createViewModel
import app.viewmodel.resolveViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import com.mitanix.swp.MainActivity
import com.mitanix.swp.R
import com.mitanix.swp.awaitPosted
import java.net.URI
import java.util.Locale
import java.util.concurrent.TimeUnit
import navigation.NavigationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    /**
     * Set in setUp before any test reads activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The activity observes this view model, and idling the looper delivers the request to it
     * before the caller continues.
     */
    private fun navigate(destination: Int, arguments: Bundle?) {
        GlobalContext.get().get<NavigationViewModel>().navigate(destination, arguments, null)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Waits up to five seconds, then asserts, so a timeout fails showing the expected and actual
     * text.
     */
    private fun shows(id: Int, expected: String) = awaitPosted { text(id) == expected }.also { assertEquals(expected, text(id)) }

    @Before
    fun setUp() {
        BackendServer.startInProcess(URI(BaseApplication.instance.getString(R.string.api_base_url)).port)
        // A French default is set before the activity exists. The first test expects both the
        // activity's configuration and the default locale to end up English.
        Locale.setDefault(Locale.FRANCE)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) // the toolbar's set-up retries once the host is ready
        awaitPosted { activity.findViewById<ListView>(R.id.list).adapter.count > 0 }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun opensInTheDefaultLocaleAndNavigatesWithTheToolbar() {
        assertEquals("en", activity.resources.configuration.locales[0].language)
        assertEquals("en", Locale.getDefault().language)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Guides", toolbar.title)
        assertEquals("Parking", activity.findViewById<ListView>(R.id.list).adapter.getItem(0))

        // Clicks position 0 with row id 0, which opens the detail of the first guide.
        activity.findViewById<ListView>(R.id.list).apply { performItemClick(this, 0, 0) }
        ShadowLooper.idleMainLooper()
        val destination = activity.navigationController.currentDestination!!
        assertEquals(R.id.guideDetailFragment, destination.id)
        // The first guide is passed on with guideItemId 1.
        assertEquals(1L, activity.navigationController.currentBackStackEntry!!.arguments!!.getLong("guideItemId"))
        assertEquals("Parking", toolbar.title)
        shows(R.id.title, "Parking")

        val recorded = FirebaseCrashlytics.getInstance().recordedExceptions.size
        // Asks for an id that is not in the navigation graph. The error is recorded to
        // Crashlytics, one more recorded exception, and the current destination stays as it was.
        navigate(0x7f7f7f7f, null)
        assertEquals(recorded + 1, FirebaseCrashlytics.getInstance().recordedExceptions.size)
        assertEquals(R.id.guideDetailFragment, activity.navigationController.currentDestination!!.id)
    }

    @Test
    fun theScreensShowTheirViewModelsFromTheBackend() {
        navigate(R.id.buildingInfoFragment, null)
        shows(R.id.title, "Example Tower")

        navigate(R.id.retailerDetailFragment, Bundle().apply { putLong("placeId", 1) })
        shows(R.id.title, "Corner Cafe")

        // index 1 of three images is shown one-based as "2 / 3". next then moves to "3 / 3" and
        // the last URL.
        val gallery = """{"images":[{"url":"a.png"},{"url":"b.png"},{"url":"c.png"}],"index":1}"""
        navigate(R.id.galleryFragment, Bundle().apply { putString("galleryJson", gallery) })
        assertEquals("2 / 3", text(R.id.position))
        activity.findViewById<View>(R.id.next).performClick()
        assertEquals("3 / 3", text(R.id.position))
        assertEquals("c.png", text(R.id.image))

        navigate(R.id.contentBlockDetailFragment, Bundle().apply { putLong("contentBlockId", 1) })
        // The body arrives from the backend, so the test waits for text before checking its start.
        awaitPosted { text(R.id.body).isNotEmpty() }
        assertTrue(text(R.id.body).startsWith("Welcome"))
    }

    @Test
    fun aRecreatedActivityDoesNotRepeatTheLastNavigation() {
        navigate(R.id.buildingInfoFragment, null)
        // Back from building info returns to the guide list before recreation.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // After recreate the activity must stay on the guide list with nothing below it, rather
        // than opening building info again.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.guideListFragment, activity.navigationController.currentDestination!!.id)
        assertNull(activity.navigationController.previousBackStackEntry)
    }

    @Test
    fun viewModelsResolveThroughTheScopeForTheirOwner() {
        val scope = GlobalContext.get().scopeRegistry.rootScope
        val owner = { ViewModelOwner.from(activity, activity) }
        val list = scope.createViewModel(owner = owner, clazz = GuideListViewModel::class)
        // A second request with the same owner returns the same instance from the owner's store.
        assertSame(list, scope.createViewModel(owner = owner, clazz = GuideListViewModel::class))

        val arguments = Bundle().apply { putLong("guideItemId", 2) }
        // The Bundle reaches the view model through the parameters lambda, and its getArguments()
        // returns it with guideItemId 2.
        val detail = scope.resolveViewModel(ViewModelParameter(GuideDetailViewModel::class, null, { parametersOf(arguments) },
                null, activity.viewModelStore, null))
        assertEquals(2L, detail.getArguments()!!.getLong("guideItemId"))
    }

    /**
     * The override gives the fragment a dialog to show when the view model asks for the bottom
     * sheet.
     */
    class SheetFragment : BaseFragment<ViewDataBinding, GuideListViewModel>(GuideListViewModel::class, R.layout.fragment_guide_list) {
        override fun createBottomSheetDialog() = BottomSheetDialog(requireContext())
    }

    @Test
    fun aFragmentForwardsItsLoadingAndShowsItsBottomSheet() {
        val fragment = SheetFragment()
        // commitNow attaches the fragment synchronously, without a container, so its view model is
        // observed at once.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        // The fragment passes its loading state on to the activity's content view model, which
        // shows the loading view.
        fragment.viewModel.loadingState().value = true
        assertTrue(activity.contentViewModel.loading().value!!)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading).visibility)

        // Setting true shows the dialog and false hides it, both without running the looper.
        fragment.viewModel.bottomSheetVisibility().value = true
        assertTrue(fragment.bottomSheetDialog!!.isShowing)
        fragment.viewModel.bottomSheetVisibility().value = false
        assertFalse(fragment.bottomSheetDialog!!.isShowing)
    }
}
