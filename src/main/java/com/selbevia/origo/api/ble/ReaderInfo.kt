/*
 * Wraps an SDK BLE Reader; UnlockEvent carries it as its reader.
 */
package com.selbevia.origo.api.ble

import com.assaabloy.mobilekeys.api.ble.Reader

class ReaderInfo(val reader: Reader)
