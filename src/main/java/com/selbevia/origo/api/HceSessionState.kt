/*
 * Holds one process-wide HCE session record, reached through instance, with an open flag and
 * timestamps.
 */
package com.selbevia.origo.api

import com.selbevia.origo.statistics.EventReporter

/** The HCE session state shared by every HceConnectionManager. */
class HceSessionState private constructor() {
    var isOpen = false
    var openedAt = 0L
    var closedAt = 0L

    /**
     * Both getters ask MobileKeysManager on every read, so they follow its current values and may
     * be null.
     */
    val statistics: EventReporter? get() = MobileKeysManager.getInstance().statistics

    val mobileKeys: OrigoMobileKeys? get() = MobileKeysManager.getInstance().mobileKeys

    companion object {
        @JvmStatic
        val instance = HceSessionState()
    }
}
