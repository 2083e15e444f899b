package com.mitanix.component_about.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitanix.baseapp.data.extension.enqueue
import com.mitanix.component_about.data.api.AboutApi
import com.mitanix.component_about.data.mapper.toPlace
import com.mitanix.component_about.domain.entity.Place
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The places and retailers of the building.
 */
class PlacesRepository : KoinComponent {

    private val api by inject<AboutApi>()
    private val places = MutableLiveData<List<Place>>()

    val list: LiveData<List<Place>> = places

    fun load() {
        api.getPlaces().enqueue { response -> places.value = response.places.map { it.toPlace() } }
    }
}
