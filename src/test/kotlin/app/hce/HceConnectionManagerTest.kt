/*
 * Checks that HceConnectionManager relays HCE session events to a registered HceSessionCallback,
 * which records them as strings in events. The test fires the events itself through the static
 * HceConnectionCallback. Duplicate opens and closes must be dropped, and a close must leave an NFC
 * UnlockEvent with the statistics reporter. Nothing may arrive between unregister and the next
 * register.
 */
package app.hce

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback
import com.selbevia.origo.api.OrigoReaderConnectionInfoType
import com.selbevia.origo.api.initializedMobileKeys
import com.selbevia.origo.statistics.StatisticsReporterImpl
import com.selbevia.origo.statistics.ble.UnlockEventType
import com.selbevia.origo.statistics.ble.UnlockEvent
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HceConnectionManagerTest {

    /**
     * Stops Koin so that the next test can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    private val events = mutableListOf<String>()

    private val callback = object : HceSessionCallback {
        override fun onHceSessionOpened() {
            events.add("opened")
        }

        override fun onHceSessionClosed(errorCode: Int) {
            events.add("closed $errorCode")
        }

        override fun onReaderConnectionInfo(readerConnectionInfo: OrigoReaderConnectionInfoType) {
            events.add("info $readerConnectionInfo")
        }
    }

    @Test
    fun sessionEventsReachTheCallbackUntilUnregistered() {
        val reporter = initializedMobileKeys().statistics as StatisticsReporterImpl
        val manager = HceConnectionManager(RuntimeEnvironment.getApplication())
        manager.register(callback)

        HceConnectionCallback.sessionOpened()
        // Each event is sent twice, yet the list below expects one opened and one closed 7.
        HceConnectionCallback.sessionOpened()
        HceConnectionCallback.sessionClosed(7)
        HceConnectionCallback.sessionClosed(7)
        assertEquals(listOf("opened", "closed 7"), events)
        val unlock = reporter.events.last() as UnlockEvent
        assertEquals(UnlockEventType.NFC, unlock.unlockType)

        // A pause of 2.1 seconds comes before the next open, and that open is expected to be
        // delivered.
        Thread.sleep(2_100)
        HceConnectionCallback.sessionOpened()
        manager.unregister()
        // Sent after unregister, so it is absent from the list below.
        HceConnectionCallback.sessionInfo(ReaderConnectionInfoType.NFC)
        assertEquals(listOf("opened", "closed 7", "opened"), events)

        manager.register(callback)
        HceConnectionCallback.sessionInfo(ReaderConnectionInfoType.NFC)
        assertEquals("info NFC", events.last())
    }
}
