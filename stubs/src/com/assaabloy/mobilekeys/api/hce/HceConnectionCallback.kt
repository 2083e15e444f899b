// Stand-in for the mobile keys SDK's HCE side (a device SDK, not served): the registered listener
// receives the HCE session events that the device's HCE service delivers (here the companion's
// calls).
package com.assaabloy.mobilekeys.api.hce

import android.content.Context
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType

interface HceConnectionListener {
    fun onHceSessionOpened()
    fun onHceSessionClosed(errorCode: Int)
    fun onHceSessionInfo(connectionInfoType: ReaderConnectionInfoType)
}

interface AttemptNfcPredicate

class HceConnectionCallback(private val context: Context) {
    private var listener: HceConnectionListener? = null

    fun registerReceiver(listener: HceConnectionListener) {
        this.listener = listener
        registered.add(this)
    }

    fun unregisterReceiver() {
        listener = null
        registered.remove(this)
    }

    companion object {
        private val registered = mutableListOf<HceConnectionCallback>()

        @JvmStatic
        fun sessionOpened() = registered.toList().forEach { it.listener?.onHceSessionOpened() }

        @JvmStatic
        fun sessionClosed(errorCode: Int) = registered.toList().forEach { it.listener?.onHceSessionClosed(errorCode) }

        @JvmStatic
        fun sessionInfo(type: ReaderConnectionInfoType) = registered.toList().forEach { it.listener?.onHceSessionInfo(type) }
    }
}
