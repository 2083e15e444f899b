/*
 * Wraps the SDK's BLE ScanConfiguration as a reader configuration.
 */
package com.selbevia.origo.api.ble

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration

class BleReaderConfig(val readerConfiguration: ScanConfiguration)
