/*
 * StatisticsReporterImpl turns a bare reported type into a StatisticsEvent and stores both kinds
 * alike.
 */
package com.selbevia.origo.statistics

/** What the HCE side reports to: an event, or an event of a type. */
interface EventReporter {
    fun reportEvent(event: StatisticsEvent)
    fun reportEventType(type: StatisticsEvent.EventType)
}
