/*
 * Mirrors the SDK reader connection types by name. valueOf throws IllegalArgumentException for any
 * SDK name other than BLE or NFC.
 */
package com.selbevia.origo.api

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType

enum class OrigoReaderConnectionInfoType {
    BLE,
    NFC;

    companion object {
        @JvmStatic
        fun fromConnectionInfoType(type: ReaderConnectionInfoType) = valueOf(type.name)
    }
}
