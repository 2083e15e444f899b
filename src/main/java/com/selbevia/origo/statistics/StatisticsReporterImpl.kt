/*
 * Keeps every event in one list in arrival order, since addEvent, reportEvent and reportEventType
 * all append and the last wraps a bare type. verifiedBleOpeningTypes scans that list for unlock
 * events. NFC unlocks carry no opening type and are dropped, so two MOTION unlocks and one NFC
 * unlock give the set {MOTION}.
 */
package com.selbevia.origo.statistics

import android.content.Context
import com.selbevia.origo.api.ble.OrigoOpeningType
import com.selbevia.origo.statistics.ble.UnlockEvent
import endpoints.EndpointStore

/** Keeps the events it is given, with the app and device they came from. */
class StatisticsReporterImpl(
    private val context: Context,
    val applicationKey: String?,
    val deviceInfo: String?,
    val deviceDescription: String,
    val apiVersion: String
) : StatisticsReporter {
    /**
     * Public and mutable; this class only ever appends to it.
     */
    val events = mutableListOf<StatisticsEvent>()
    var endpointId: String? = null
        private set
    var endpointLabel: String? = null
        private set

    override fun setEndpointId(endpointId: String) {
        this.endpointId = endpointId
        // Also records the id process-wide in EndpointStore, which keeps each id once however
        // often it is set.
        EndpointStore.add(endpointId)
    }

    override fun setEndpointLabel(label: String?) {
        endpointLabel = label
    }

    override fun addEvent(event: StatisticsEvent) {
        events.add(event)
    }

    override fun reportEvent(event: StatisticsEvent) {
        events.add(event)
    }

    override fun reportEventType(type: StatisticsEvent.EventType) {
        events.add(StatisticsEvent(type))
    }

    /** The BLE opening types that an unlock has been reported for. */
    override fun verifiedBleOpeningTypes(): Set<OrigoOpeningType> =
        events.filterIsInstance<UnlockEvent>().mapNotNull { it.unlockType.openingType }.toSet()
}
