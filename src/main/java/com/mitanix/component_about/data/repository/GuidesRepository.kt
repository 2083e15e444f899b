package com.mitanix.component_about.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitanix.base.data.repository.ListRepository
import com.mitanix.baseapp.data.extension.enqueue
import com.mitanix.component_about.data.api.AboutApi
import com.mitanix.component_about.data.mapper.toGuide
import com.mitanix.component_about.domain.entity.Guide
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The guides, PAGE_SIZE a page; loadMore does nothing once the total is reached.
 */
class GuidesRepository : ListRepository<Guide>, KoinComponent {

    private val api by inject<AboutApi>()
    private var total = 0
    private val guides = MutableLiveData<List<Guide>>()

    override val list: LiveData<List<Guide>> = guides

    override fun refresh() = load(0)

    override fun loadMore() {
        val loaded = guides.value?.size ?: 0
        if (loaded < total) load(loaded)
    }

    private fun load(offset: Int) {
        api.getGuides(offset, PAGE_SIZE).enqueue { response ->
            total = response.paging.total
            val page = response.guides.map { it.toGuide() }
            guides.value = if (offset == 0) page else guides.value.orEmpty() + page
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
