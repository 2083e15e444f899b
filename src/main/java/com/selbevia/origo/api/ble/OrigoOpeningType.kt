/*
 * Mirrors the SDK's BLE opening types, and aamsRef gives back the SDK constant that each entry
 * pairs with.
 */
package com.selbevia.origo.api.ble

import com.assaabloy.mobilekeys.api.ble.OpeningType

enum class OrigoOpeningType(val aamsRef: OpeningType) {
    PROXIMITY(OpeningType.PROXIMITY),
    MOTION(OpeningType.MOTION),
    SEAMLESS(OpeningType.SEAMLESS),
    APPLICATION_SPECIFIC(OpeningType.APPLICATION_SPECIFIC)
}
