/*
 * Holds the state of one content block as two LiveData values, a loading flag and the block
 * itself, and refreshes them from DashboardApi. refreshContentBlock sets the flag on the caller's
 * thread, then starts a background thread. That thread requests the block by contentBlockId, maps
 * the reply into a ContentBlock and posts both values back with postValue.
 */
package com.mitanix.feature_dashboard.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mitanix.baseapp.data.extension.enqueue
import com.mitanix.baseapp.domain.entity.DashboardType
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.feature_dashboard.data.api.DashboardApi
import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson
import com.mitanix.feature_dashboard.domain.entity.ContentBlock
import kotlin.concurrent.thread
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** One content block of a dashboard, fetched through DashboardApi off the main thread. */
class ContentBlockRepository(private val dashboardType: DashboardType, private val contentBlockId: Long) : KoinComponent {

    private val dashboardApi by inject<DashboardApi>()

    /**
     * Both start empty, false and null, so observers see no block and no spinner until the first
     * refresh.
     */
    private val loadingData = MutableLiveData(false)
    private val contentBlockData = MutableLiveData<ContentBlock?>(null)

    val loading: LiveData<Boolean> get() = loadingData
    /**
     * Read-only views for observers; only this class writes the mutable holders behind them.
     */
    val contentBlock: LiveData<ContentBlock?> get() = contentBlockData

    /** Must be called on the main thread; a failed fetch keeps the block shown so far. */
    fun refreshContentBlock() {
        // setValue updates observers at once and is allowed only on the main thread, which is why
        // the caller must be on it.
        loadingData.value = true
        thread {
            // This runs on the worker thread, so results go out through postValue, never setValue.
            dashboardApi.getContentBlockDetail(contentBlockId).enqueue { contentBlockData.postValue(it.content_block.toEntity()) }
            loadingData.postValue(false)
        }
    }

    private fun ContentBlockJson.toEntity() = ContentBlock(
        body = body,
        photos = photos?.filterNotNull()?.map { Image(url = it.url, thumbnailPattern = it.thumbnail_pattern) },
        phoneNumber = phone_number,
        website = website,
        facebook = facebook,
        email = email
    )
}
