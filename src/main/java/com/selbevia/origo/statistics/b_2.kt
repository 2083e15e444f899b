package com.selbevia.origo.statistics

/** What the HCE side reports to: an event, or an event of a type. */
interface b_2 {
    fun c(event: StatisticsEvent)
    fun d(type: StatisticsEvent.EventType)
}
