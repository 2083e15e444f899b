/*
 * Names how an unlock happened, pairing each BLE kind with its OrigoOpeningType and NFC with none.
 * fromOpeningType returns the first entry with an equal opening type, so null gives NFC and each
 * BLE type gives its namesake.
 */
package com.selbevia.origo.statistics.ble

import com.selbevia.origo.api.ble.OrigoOpeningType

enum class UnlockEventType(val openingType: OrigoOpeningType?) {
    NFC(null),
    PROXIMITY(OrigoOpeningType.PROXIMITY),
    MOTION(OrigoOpeningType.MOTION),
    SEAMLESS(OrigoOpeningType.SEAMLESS),
    APPLICATION_SPECIFIC(OrigoOpeningType.APPLICATION_SPECIFIC);

    companion object {
        /** No opening type means the unlock went over NFC. */
        @JvmStatic
        fun fromOpeningType(type: OrigoOpeningType?) = entries.first { it.openingType == type }
    }
}
