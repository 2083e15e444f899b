// Stand-in for the mobile keys SDK's BLE types (a device SDK, not served): a reader, the ways to
// open one, and the scan configuration.
package com.assaabloy.mobilekeys.api.ble

class Reader(val name: String)

enum class OpeningType {
    PROXIMITY,
    MOTION,
    SEAMLESS,
    APPLICATION_SPECIFIC
}

class ScanConfiguration
