/*
 * Defines concrete statistics events. App start takes its type from the caller, while endpoint
 * connection and error fix their own, and an error may carry an SDK exception.
 */
package lifecycle

import com.assaabloy.mobilekeys.api.MobileKeysException
import com.selbevia.origo.statistics.StatisticsEvent

class AppStartedEvent(type: EventType) : StatisticsEvent(type)

class EndpointConnectedEvent : StatisticsEvent(EventType.ENDPOINT_CONNECTED)

class ErrorEvent(val message: String?, val exception: MobileKeysException?) : StatisticsEvent(EventType.ERROR)
