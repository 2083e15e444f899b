package com.selbevia.origo.api

import com.selbevia.origo.statistics.EventReporter

/** The HCE session state shared by every HceConnectionManager. */
class HceSessionState private constructor() {
    private var open = false
    private var openedAt = 0L
    private var closedAt = 0L

    fun getStatistics(): EventReporter? = MobileKeysManager.getInstance().statistics

    fun getMobileKeys(): OrigoMobileKeys? = MobileKeysManager.getInstance().mobileKeys

    fun isOpen() = open

    fun setOpen(open: Boolean) {
        this.open = open
    }

    fun getOpenedAt() = openedAt

    fun setOpenedAt(time: Long) {
        openedAt = time
    }

    fun setClosedAt(time: Long) {
        closedAt = time
    }

    companion object {
        private val session = HceSessionState()

        @JvmStatic
        fun getInstance() = session
    }
}
