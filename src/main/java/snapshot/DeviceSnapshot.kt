/*
 * start stamps the time and completes an AsyncSubject, so observers subscribed before or after
 * receive this snapshot once. A later start updates takenAt but emits nothing new.
 */
package snapshot

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

/** The device's state at a moment, handed to its observers once taken. */
class DeviceSnapshot(private val context: Context) {
    var takenAt = 0L
        private set
    private val taken = AsyncSubject.create<DeviceSnapshot>()

    fun start() {
        takenAt = System.currentTimeMillis()
        taken.onNext(this)
        taken.onComplete()
    }

    fun observe(): Observable<DeviceSnapshot> = taken
}
