/*
 * Checks that removeImagesWhenUploaded removes one key from the shared forumItemImages map only
 * once a watched work request has ended. The test fills the map with two entries and calls the
 * method twice: first with no requests, then with two requests delayed by an hour. Neither call
 * may change the map until the first request is cancelled, after which only key 2 remains.
 * LiveData updates reach the map only when the main looper is idled, and stopKoin after the test
 * clears the global container that supplied WorkManager.
 */
package com.mitanix.component_forum.data.utils

import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.mitanix.baseapp.domain.entity.Image
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UploadForumItemImagesUtilTest {

    /**
     * Succeeds at once if it runs, but the hour of initial delay on its requests keeps them
     * ENQUEUED, so the test alone decides when the work ends.
     */
    class WaitingWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pendingImagesLeaveTheMapOnceTheFirstUploadFinishes() {
        // Runs the androidx startup initializers registered under this authority; the next line
        // expects them to have put a WorkManager into Koin.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.mitanix.swp.androidx-startup")
        val workManager = GlobalContext.get().get<WorkManager>()
        val images = mapOf(1L to listOf(Image(url = "a")), 2L to listOf(Image(url = "b")))
        UploadForumItemImagesUtil.forumItemImages.value = images

        // With an empty request list there is nothing to wait for, so the map must be unchanged
        // even after the looper has run.
        UploadForumItemImagesUtil.removeImagesWhenUploaded(emptyList(), workManager, 1L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(images, UploadForumItemImagesUtil.forumItemImages.value)

        val first = OneTimeWorkRequest.Builder(WaitingWorker::class.java).setInitialDelay(1, TimeUnit.HOURS).build()
        val second = OneTimeWorkRequest.Builder(WaitingWorker::class.java).setInitialDelay(1, TimeUnit.HOURS).build()
        // Blocking on result makes sure both requests are stored before the method below starts
        // watching them.
        workManager.enqueue(listOf(first, second)).result.get()
        UploadForumItemImagesUtil.removeImagesWhenUploaded(listOf(first, second), workManager, 1L)
        // Waits until the first request is reported ENQUEUED; neither request has finished, so
        // both keys must still be present.
        idleUntil { workManager.getWorkInfoById(first.id).get().state == WorkInfo.State.ENQUEUED }
        assertEquals(images, UploadForumItemImagesUtil.forumItemImages.value)

        // CANCELLED is a finished WorkInfo state, so cancelling the first request should trigger
        // removal of key 1.
        workManager.cancelWorkById(first.id).result.get()
        idleUntil { UploadForumItemImagesUtil.forumItemImages.value!!.size == 1 }
        assertEquals(mapOf(2L to images[2L]), UploadForumItemImagesUtil.forumItemImages.value)
    }

    /**
     * Tries up to 50 times, idling the main looper and sleeping 20 ms between checks, so it gives
     * up after about one second. On timeout it returns without failing, and the assertion that
     * follows reports the error.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }
}
