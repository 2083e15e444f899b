package snapshot

import android.content.Context
import reactive.Observable
import reactive.Observer

/** The device's state at a moment, handed to its observers once taken. */
class DeviceSnapshot(private val context: Context) {
    var takenAt = 0L
        private set
    private val waiting = mutableListOf<Observer>()

    fun start() {
        takenAt = System.currentTimeMillis()
        waiting.toList().forEach(::deliver)
        waiting.clear()
    }

    fun observe() = Observable { observer ->
        observer.onSubscribe { waiting.remove(observer) }
        if (takenAt == 0L) waiting.add(observer) else deliver(observer)
    }

    private fun deliver(observer: Observer) {
        observer.onNext(this)
        observer.onComplete()
    }
}
