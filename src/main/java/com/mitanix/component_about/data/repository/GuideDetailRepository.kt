/*
 * Holds the loaded guide in entity and derives visible from it. Callers must call refresh, since
 * nothing loads on construction or on observation.
 */
package com.mitanix.component_about.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.mitanix.baseapp.data.extension.enqueue
import com.mitanix.component_about.data.api.AboutApi
import com.mitanix.component_about.data.mapper.toGuide
import com.mitanix.component_about.domain.entity.Guide
import kotlin.concurrent.thread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One guide by its id, fetched off the main thread; visible once it has been loaded.
 */
class GuideDetailRepository(private val guideId: Long) : KoinComponent {

    private val api by inject<AboutApi>()

    val entity = MutableLiveData<Guide?>(null)

    /**
     * Starts false because entity starts null, and turns true with the first posted guide; the
     * mapping runs only while visible is observed.
     */
    val visible: LiveData<Boolean> = entity.map { it != null }

    fun refresh() {
        thread { api.getGuideDetail(guideId).enqueue { entity.postValue(it.guide.toGuide()) } }
    }
}
