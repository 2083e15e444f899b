// Stand-in for Firebase Crashlytics (not served): keeps the exceptions that it is asked to record.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    val recordedExceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * Only keeps the throwable in memory, where Firebase Crashlytics sends it as a non-fatal
     * report.
     */
    fun recordException(throwable: Throwable) {
        recordedExceptions += throwable
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
