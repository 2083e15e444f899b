/*
 * Gets AboutApi from Koin and maps each about response with toBuildingInfo before publishing it on
 * entity.
 */
package com.mitanix.component_about.data.repository

import androidx.lifecycle.LiveData
import com.mitanix.baseapp.data.extension.enqueue
import com.mitanix.component_about.data.api.AboutApi
import com.mitanix.component_about.data.mapper.toBuildingInfo
import com.mitanix.component_about.domain.entity.BuildingInfo
import kotlin.concurrent.thread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The building, its architect and facts, fetched off the main thread each time someone starts
 * observing.
 */
class BuildingInfoDetailRepository : KoinComponent {

    /**
     * Resolved from Koin on first use, not at construction.
     */
    private val api by inject<AboutApi>()

    val entity: LiveData<BuildingInfo> = object : LiveData<BuildingInfo>() {
        override fun onActive() {
            // postValue accepts calls from any thread and delivers on the main thread; if several
            // posts arrive before it runs, observers see only the last.
            thread { api.getAbout().enqueue { postValue(it.about.toBuildingInfo()) } }
        }
    }
}
