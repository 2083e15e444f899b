/*
 * Exercises the about-section view models for building info, guides and retailer detail, plus the
 * gallery view model, against the in-process backend. setUp starts the backend, enables analytics
 * with an empty hit list, and replaces Koin's Retrofit with a copy whose OkHttp client records the
 * thread of every call. tearDown then fails the test if any call ran on the main looper's thread.
 * Values that a background fetch posts are read with posted(), and values derived from them with
 * now(). Observing forever keeps each LiveData active, so transformed values are computed at all.
 */
package com.mitanix.feature_about

import analytics.Analytics
import analytics.Analytics.Hit
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import app.base.BaseApplication
import backend.BackendServer
import com.mitanix.component_gallery.ui.viewmodel.GalleryViewModel
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel
import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel
import com.mitanix.swp.R
import com.mitanix.swp.awaitPosted
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import navigation.NavigationViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class AboutScreensTest {

    /**
     * A getter rather than a stored value, so it always reads the current global container.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Only passed to onResume as an argument; its registry is never moved to another state.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle = LifecycleRegistry(this)
    }

    /**
     * An empty permanent observer makes the LiveData active so it computes its value. The observer
     * is never removed.
     */
    private fun <T> LiveData<T>.now(): T? = apply { observeForever {} }.value

    /** The value once a background fetch has posted it. */
    private fun <T> LiveData<T>.posted(): T? = apply { observeForever {} }.also { awaitPosted { it.value != null } }.value

    /** The threads that the backend's calls ran on. */
    private val callThreads = CopyOnWriteArrayList<Thread>()

    /**
     * A Long is stored with putLong and any other value is cast to String, so a value of another
     * type throws ClassCastException.
     */
    private fun args(key: String, value: Any) = Bundle().apply {
        if (value is Long) putLong(key, value) else putString(key, value as String)
    }

    @Before
    fun setUp() {
        BackendServer.startInProcess(URI(BaseApplication.instance.getString(R.string.api_base_url)).port)
        BaseApplication.instance.setAnalyticsEnabled(true)
        Analytics.hits.clear()
        val retrofit = koin.get<Retrofit>()
        // Adds the calling thread to callThreads, then passes the request on unchanged.
        val client = OkHttpClient.Builder().addInterceptor { callThreads += Thread.currentThread(); it.proceed(it.request()) }.build()
        // newBuilder keeps the existing Retrofit's base URL and converters but swaps in the
        // recording client. Only objects resolved from Koin after this line use it.
        loadKoinModules(module(override = true) { single { retrofit.newBuilder().client(client).build() } })
    }

    @After
    fun tearDown() {
        stopKoin()
        // Runs after stopKoin and fails if any backend call ran on the main looper's thread.
        assertFalse(Looper.getMainLooper().thread in callThreads)
    }

    @Test
    fun buildingInfoFromTheBackend() {
        val viewModel = koin.get<BuildingInfoViewModel>()
        // The building arrives from a background fetch, so posted() waits for it; description,
        // flags, facts and gallery are derived from it and can be read at once.
        assertEquals("Example Tower", viewModel.getBuilding().posted()?.name)
        assertEquals("Example Tower has 12 floors.", viewModel.getDescription().now().toString())
        assertEquals(true, viewModel.getHasArchitect().now())
        assertEquals(true, viewModel.getHasFacts().now())
        assertEquals(listOf("Floors", "Area"), viewModel.getFacts().now()?.map { it.name })
        assertEquals("https://swp.example.com/images/2.jpg", viewModel.getGallery().now()?.get(1)?.url)
    }

    @Test
    fun guideListPagesAndOpensAGuide() {
        val viewModel = koin.get<GuideListViewModel>()
        // The first page holds 10 guides.
        viewModel.refresh()
        assertEquals(10, viewModel.list.posted()?.size)
        // The backend holds 11 guides, so two loadMore calls still leave 11 in total; asking past
        // the end adds nothing.
        viewModel.loadMore()
        viewModel.loadMore()
        awaitPosted { viewModel.list.value!!.size > 10 }
        val guides = viewModel.repository.list.now()!!
        assertEquals(11, guides.size)
        assertEquals("Visitors", guides.last().name)

        // Opening the third guide records a CardTap hit labelled "3" and posts a navigation event
        // to destination 42 with guideItemId 3 in the bundle.
        viewModel.openGuide(guides[2], "Bicycles", 42, null)
        assertEquals(Hit("guide", "CardTap", "3"), Analytics.hits.last())
        val (destination, arguments, _) = koin.get<NavigationViewModel>().navigationEvents().value!!
        assertEquals(42, destination)
        assertEquals(3L, arguments!!.getLong("guideItemId"))
    }

    @Test
    fun guideDetailReloadsOnResume() {
        // Arguments reach the view model as a Koin parameter; the guide is not shown until
        // onResume starts the fetch.
        val viewModel = koin.get<GuideDetailViewModel> { parametersOf(args("guideItemId", 3L)) }
        assertEquals(false, viewModel.getVisible().now())
        viewModel.onResume(owner)
        assertEquals("Bicycles", viewModel.getGuide().posted()?.name)
        assertEquals("How to use: bicycles", viewModel.getDescription().now().toString())
        assertEquals(true, viewModel.getVisible().now())

        // Built directly with null arguments: after onResume there is no guide and the screen
        // stays hidden.
        val noArguments = GuideDetailViewModel(null)
        noArguments.onResume(owner)
        assertNull(noArguments.getGuide().now())
        assertEquals(false, noArguments.getVisible().now())
    }

    @Test
    fun retailerDetailFlagsAndTracking() {
        val viewModel = koin.get<RetailerDetailViewModel> { parametersOf(args("placeId", 1L)) }
        assertEquals("Corner Cafe", viewModel.placeDetail.posted()?.name)
        // Categories are joined with a comma and a space.
        assertEquals("Food, Cafe", viewModel.categories.now())
        assertEquals(listOf(true, true, false, true), listOf(viewModel.getHasPhone().now(), viewModel.getHasEmail().now(),
                viewModel.getHasFacebook().now(), viewModel.hasUrl.now()))
        // onResume records exactly one DetailView hit carrying the place id.
        viewModel.onResume(owner)
        assertEquals(listOf(Hit("places", "DetailView", "1")), Analytics.hits)

        // For unknown place 99 there is no detail, the categories are an empty string, and
        // hasPhone is false rather than null.
        val unknown = koin.get<RetailerDetailViewModel> { parametersOf(args("placeId", 99L)) }
        assertNull(unknown.placeDetail.now())
        assertEquals("", unknown.categories.now())
        assertEquals(false, unknown.getHasPhone().now())
    }

    @Test
    fun galleryFromItsArguments() {
        // Five images with urls and imageIds 1 to 5 are built inline into the gallery's JSON
        // argument.
        val images = (1..5).joinToString(",") { """{"url":"https://x/$it.jpg","imageId":$it}""" }
        val viewModel = GalleryViewModel(args("galleryJson", """{"images":[$images],"index":2}"""))
        assertEquals(5, viewModel.images.value?.size)
        // The label is the index plus one over the image count, so index 2 of 5 gives "3 / 5";
        // opening the gallery records one hit labelled "3".
        assertEquals("3 / 5", viewModel.positionLabel.value)
        assertEquals(listOf(Hit(Analytics.SCREEN, "OpenPhotoGallery", "3")), Analytics.hits)
        viewModel.setCurrentIndex(4)
        assertEquals(4, viewModel.currentIndex.value)
        assertEquals("5 / 5", viewModel.positionLabel.value)

        Analytics.hits.clear()
        // An index of 5 with five images gives the label "6 / 5" and records no hit.
        val outOfRange = GalleryViewModel(args("galleryJson", """{"images":[$images],"index":5}"""))
        assertEquals("6 / 5", outOfRange.positionLabel.value)
        assertEquals(emptyList<Hit>(), Analytics.hits)
    }
}
