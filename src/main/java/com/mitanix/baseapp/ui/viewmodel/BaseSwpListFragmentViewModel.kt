/*
 * Adds tracked refresh and loadMore calls to a screen over a ListRepository. Each call first sends
 * its event with the list key as the label and then asks the repository. The repository's LiveData
 * list is exposed unchanged.
 */
package com.mitanix.baseapp.ui.viewmodel

import com.mitanix.base.data.repository.ListRepository

/**
 * A list screen over a paged repository; refreshing and loading more are tracked with the list's key.
 */
abstract class BaseSwpListFragmentViewModel<REPOSITORY : ListRepository<*>> : BaseSwpFragmentViewModel() {

    abstract val repository: REPOSITORY

    abstract val refreshEvent: String

    abstract val moreLoadEvent: String

    abstract fun getListKey(): String

    /**
     * Reads repository each time, so it follows whatever repository the subclass returns.
     */
    val list get() = repository.list

    fun refresh() {
        trackEvent(eventAction = refreshEvent, trackingId = getListKey())
        repository.refresh()
    }

    fun loadMore() {
        trackEvent(eventAction = moreLoadEvent, trackingId = getListKey())
        repository.loadMore()
    }
}
