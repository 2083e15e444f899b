/*
 * Three statistics events, each passing its own fixed EventType to StatisticsEvent.
 */
package usage

import com.selbevia.origo.statistics.StatisticsEvent

class SessionStartEvent : StatisticsEvent(EventType.SESSION_START)

class SessionEndEvent : StatisticsEvent(EventType.SESSION_END)

class UserActionEvent : StatisticsEvent(EventType.USER_ACTION)
