/*
 * Keeps the accumulated guides in loaded and publishes them through list after each page. refresh
 * restarts from offset 0, and loadMore continues from the current list size.
 */
package com.mitanix.component_about.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitanix.base.data.repository.ListRepository
import com.mitanix.baseapp.data.extension.enqueue
import com.mitanix.component_about.data.api.AboutApi
import com.mitanix.component_about.data.mapper.toGuide
import com.mitanix.component_about.domain.entity.Guide
import java.util.concurrent.Executors
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The guides, PAGE_SIZE a page, fetched one call at a time off the main thread; loadMore does
 * nothing once the total is reached.
 */
class GuidesRepository : ListRepository<Guide>, KoinComponent {

    private val api by inject<AboutApi>()
    private val loader = Executors.newSingleThreadExecutor()
    /**
     * Zero until the first response, so a loadMore before any refresh fetches nothing.
     */
    private var total = 0
    private var loaded = emptyList<Guide>()
    private val guides = MutableLiveData<List<Guide>>()

    override val list: LiveData<List<Guide>> = guides

    override fun refresh() = loader.execute { load(0) }

    /**
     * With a total of 25: refresh gives 10 guides, loadMore then asks for offset 10 and later
     * offset 20 to reach 25, and a further loadMore sees 25 < 25 as false.
     */
    override fun loadMore() = loader.execute { if (loaded.size < total) load(loaded.size) }

    private fun load(offset: Int) {
        api.getGuides(offset, PAGE_SIZE).enqueue { response ->
            total = response.paging.total
            val page = response.guides.map { it.toGuide() }
            // Offset 0 replaces the list, so refresh discards earlier pages instead of appending
            // to them.
            loaded = if (offset == 0) page else loaded + page
            guides.postValue(loaded)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
