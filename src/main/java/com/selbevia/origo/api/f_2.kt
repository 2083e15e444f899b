package com.selbevia.origo.api

import com.selbevia.origo.statistics.b_2

/** The HCE session state shared by every HceConnectionManager. */
class f_2 private constructor() {
    private var open = false
    private var openedAt = 0L
    private var closedAt = 0L

    fun d(): b_2? = MobileKeysManager.getInstance().statistics

    fun h(): OrigoMobileKeys? = MobileKeysManager.getInstance().mobileKeys

    fun r() = open

    fun v(open: Boolean) {
        this.open = open
    }

    fun f() = openedAt

    fun x(time: Long) {
        openedAt = time
    }

    fun w(time: Long) {
        closedAt = time
    }

    companion object {
        private val session = f_2()

        @JvmStatic
        fun e() = session
    }
}
