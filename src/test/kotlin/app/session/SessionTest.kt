/*
 * Checks Session's expiry boundary, and that a Session serves as a Config holding its range and
 * flag.
 */
package app.session

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionTest {

    @Test
    fun expiresAfterItsTimeAndKeepsItsConfig() {
        val session = Session(1_000L, null, IntPair(2, 5), Flags(true))
        assertFalse(session.isExpired(999L))
        // Expiry is strict, so at exactly 1_000 the session is still live.
        assertFalse(session.isExpired(1_000L))
        assertTrue(session.isExpired(1_001L))

        val config: Config = session
        assertTrue(config.flag.enabled)
        assertEquals(2, config.range.first)
        assertEquals(5, config.range.second)
    }
}
