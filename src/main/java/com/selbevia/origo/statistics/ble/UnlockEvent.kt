package com.selbevia.origo.statistics.ble

import com.selbevia.origo.api.OrigoEndpointInfo
import com.selbevia.origo.api.ble.ReaderInfo
import com.selbevia.origo.statistics.StatisticsEvent
import snapshot.DeviceSnapshot

/** An unlock: how, at which reader, for which endpoints, and the device as it was. */
class UnlockEvent(
    val unlockType: UnlockEventType,
    val reader: ReaderInfo?,
    val endpointIds: List<String>,
    val snapshot: DeviceSnapshot,
    val endpointInfo: OrigoEndpointInfo
) : StatisticsEvent(EventType.UNLOCK)
