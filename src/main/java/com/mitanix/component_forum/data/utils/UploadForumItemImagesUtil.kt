/*
 * Keeps one app-wide LiveData map from forum item id to pending images, and removes an item's
 * entry once WorkManager reports that the first of its upload requests has finished. Only removal
 * happens here; entries are put in by whoever sets forumItemImages. The observer registered by
 * removeImagesWhenUploaded rebuilds and republishes the whole map on every WorkInfo change until
 * it detaches itself.
 */
package com.mitanix.component_forum.data.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.mitanix.baseapp.domain.entity.Image

object UploadForumItemImagesUtil {
    /** Forum item id to the images still being uploaded for it. */
    val forumItemImages = MutableLiveData<Map<Long, List<Image>>>()

    // Once the first upload worker has finished, the item's pending images are dropped from the shared map.
    internal fun removeImagesWhenUploaded(
        workRequests: List<WorkRequest>,
        workManager: WorkManager,
        forumItemId: Long,
    ) {
        // Only the first request is watched; an empty list registers no observer.
        val firstWorkRequest = workRequests.firstOrNull() ?: return

        // observeForever has no lifecycle owner, so this observer removes itself once the work has finished.
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(firstWorkRequest.id)
        // LiveData requires both observeForever and setting value to run on the main thread, so
        // this method has to be called from it.
        workInfoLiveData.observeForever(object : Observer<WorkInfo> { override fun onChanged(workInfo: WorkInfo) {
            val images = mutableMapOf<Long, List<Image>>()

            // A fresh map is assigned instead of mutating the current one, so observers always receive
            // a new value, even when nothing was removed.
            forumItemImages.value?.let { itemImagesMap ->
                images.putAll(itemImagesMap)
            }
            // Succeeded, failed and cancelled all count as finished, so a failed upload also drops
            // the entry; for example {7: [a, b], 9: [c]} with forumItemId 7 becomes {9: [c]}.
            if (workInfo.state.isFinished && images.containsKey(forumItemId)) {
                images.remove(forumItemId)
            }
            // ENQUEUED and RUNNING updates also reach this assignment, so observers get an
            // unchanged copy of the map on each of them.
            forumItemImages.value = images
            if (workInfo.state.isFinished) workInfoLiveData.removeObserver(this)
        } })
    }
}
