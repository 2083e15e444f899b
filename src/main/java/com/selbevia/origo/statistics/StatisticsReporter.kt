package com.selbevia.origo.statistics

import com.selbevia.origo.api.ble.OrigoOpeningType

interface StatisticsReporter : b_2 {
    fun setEndpointId(endpointId: String)
    fun setEndpointLabel(label: String?)
    fun addEvent(event: StatisticsEvent)
    fun reportEvent(event: StatisticsEvent)
    fun reportEventType(type: StatisticsEvent.EventType)
    fun verifiedBleOpeningTypes(): Set<OrigoOpeningType>
}
