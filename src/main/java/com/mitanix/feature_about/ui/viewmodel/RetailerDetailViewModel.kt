/*
 * Shows one place, picked by id from the places repository's full list. The init block reads
 * placeId, starts repository.load() and maps the list to the matching place. The category text,
 * the markdown content and the URL, phone, email and Facebook flags all derive from that place.
 * Resume and trackAction log events under the places category, keyed by placeId.
 */
package com.mitanix.feature_about.ui.viewmodel

import android.os.Bundle
import android.text.Spanned
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel
import com.mitanix.component_about.data.repository.PlacesRepository
import com.mitanix.component_about.domain.entity.Place
import navigation.AppNavigator
import org.koin.core.component.inject

class RetailerDetailViewModel(private val arguments: Bundle?) : BaseSwpFragmentViewModel() {

    override val eventCategory: String = "ContentEvents"

    private val useCase by inject<AppNavigator>()

    private var placeId = 0L

    private val repository by inject<PlacesRepository>()

    fun getHasPhone(): LiveData<Boolean> = hasPhone
    fun getHasEmail(): LiveData<Boolean> = hasEmail
    fun getHasFacebook(): LiveData<Boolean> = hasFacebook

    private val hasPhone: LiveData<Boolean>
    private val hasEmail: LiveData<Boolean>
    private val hasFacebook: LiveData<Boolean>

    val categories: LiveData<String>
    val content: LiveData<Spanned?>
    val placeDetail: LiveData<Place?>
    val hasUrl: LiveData<Boolean>

    init {
        // A missing bundle or key leaves placeId at 0.
        placeId = arguments?.getLong("placeId") ?: 0

        repository.load()
        placeDetail = repository.list.map(::findPlace)

        categories = placeDetail.map(::joinCategories)
        content = placeDetail.map(::toContent)
        hasUrl = placeDetail.map(::checkUrl)
        hasPhone = placeDetail.map(::checkPhone)
        hasEmail = placeDetail.map(::checkEmail)
        hasFacebook = placeDetail.map(::checkFacebook)
    }

    /**
     * Returns the first place with a matching id, or null when none matches, so every derived
     * value falls back to its empty form.
     */
    private fun findPlace(list: List<Place>): Place? = list.find { it.id == placeId }
    fun getArguments(): Bundle? = arguments

    /**
     * Blank counts as absent: null, "" or "  " all give false, and the three checks below follow
     * the same rule.
     */
    private fun checkUrl(place: Place?): Boolean = place?.url
        .isNullOrBlank().not()

    private fun checkPhone(place: Place?): Boolean = place?.phone
        .isNullOrBlank().not()


    private fun checkEmail(place: Place?): Boolean = place?.email
        .isNullOrBlank().not()


    private fun checkFacebook(place: Place?): Boolean = place?.facebook
        .isNullOrBlank().not()


    /**
     * The default separator is ", ", so categories named A and B give "A, B"; no place or no
     * categories gives "".
     */
    private fun joinCategories(place: Place?): String = place
        ?.categories?.joinToString { it.name } ?: ""


    private fun toContent(place: Place?): Spanned? = place?.content?.let { markdown.toMarkdown(it) }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackAction("DetailView")
    }

    fun trackAction(action : String){
        trackEvent(eventAction = action, trackingId = placeId.toString(), eventCategory = "places")
    }
}
