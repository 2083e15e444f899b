/*
 * Extends EventReporter with endpoint identity, direct event adding, and a query for the BLE
 * opening types that have been verified.
 */
package com.selbevia.origo.statistics

import com.selbevia.origo.api.ble.OrigoOpeningType

interface StatisticsReporter : EventReporter {
    fun setEndpointId(endpointId: String)
    fun setEndpointLabel(label: String?)
    fun addEvent(event: StatisticsEvent)
    fun verifiedBleOpeningTypes(): Set<OrigoOpeningType>
}
