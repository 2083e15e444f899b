/*
 * Base of every reported event; subclasses such as UnlockEvent and ErrorEvent either fix their
 * type or pass it through.
 */
package com.selbevia.origo.statistics

open class StatisticsEvent(val type: EventType) {
    enum class EventType {
        APP_STARTED,
        ENDPOINT_CONNECTED,
        SESSION_START,
        SESSION_END,
        USER_ACTION,
        UNLOCK,
        ERROR
    }
}
