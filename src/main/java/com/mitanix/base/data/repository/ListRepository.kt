/*
 * Exposes a paged list as LiveData, which callers drive with refresh and loadMore.
 */
package com.mitanix.base.data.repository

import androidx.lifecycle.LiveData

/**
 * A list read page by page: refresh starts again from the first page, loadMore adds the next one.
 */
interface ListRepository<ENTITY> {

    val list: LiveData<List<ENTITY>>

    fun refresh()

    fun loadMore()
}
