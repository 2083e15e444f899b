/*
 * Shared setup for the mobile-keys tests.
 */
package com.selbevia.origo.api

import com.assaabloy.mobilekeys.api.NetworkParameters
import com.assaabloy.mobilekeys.api.NfcParameters
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import com.selbevia.origo.api.ble.BleReaderConfig
import org.robolectric.RuntimeEnvironment

/**
 * Initializes the shared singleton. "app-id" becomes the SDK's application id, and "app-key"
 * becomes the statistics reporter's application key.
 */
fun initializedMobileKeys(): MobileKeysManager = MobileKeysManager.getInstance().apply {
    initialize(
        RuntimeEnvironment.getApplication(),
        OrigoConfig("app-id", "Building access", "TEST", NfcParameters(), NetworkParameters()),
        BleReaderConfig(ScanConfiguration()),
        "app-key"
    )
}
