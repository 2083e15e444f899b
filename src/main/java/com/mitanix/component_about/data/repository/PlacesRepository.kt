/*
 * Publishes the mapped places on list after each load call. Nothing is fetched until load is
 * called, and each response replaces the whole list.
 */
package com.mitanix.component_about.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitanix.baseapp.data.extension.enqueue
import com.mitanix.component_about.data.api.AboutApi
import com.mitanix.component_about.data.mapper.toPlace
import com.mitanix.component_about.domain.entity.Place
import kotlin.concurrent.thread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The places and retailers of the building, fetched off the main thread.
 */
class PlacesRepository : KoinComponent {

    private val api by inject<AboutApi>()
    private val places = MutableLiveData<List<Place>>()

    val list: LiveData<List<Place>> = places

    fun load() {
        // Every PlaceJson goes through toPlace, which also drops null category entries.
        thread { api.getPlaces().enqueue { response -> places.postValue(response.places.map { it.toPlace() }) } }
    }
}
