/*
 * Covers the Origo mobile-keys wrapper on top of the SDK singleton. initialize configures the SDK,
 * wraps its keys and sets up a statistics reporter that records session, user-action and error
 * events in call order. The reader controller lists the SDK's readers and opens one with an
 * opening type. Statistics stay off on a manager that was never initialized.
 */
package com.selbevia.origo.api

import com.assaabloy.mobilekeys.api.EndpointInfo
import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.ble.Reader
import com.selbevia.origo.OrigoMobileKeysImpl
import com.selbevia.origo.api.ble.OrigoOpeningType
import com.selbevia.origo.statistics.StatisticsEvent.EventType
import com.selbevia.origo.statistics.StatisticsReporterImpl
import lifecycle.ErrorEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileKeysManagerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun initializeConfiguresTheSdkWrapsItsKeysAndReports() {
        val manager = initializedMobileKeys()
        val api = MobileKeysApi.getInstance()
        // The SDK configuration carries the application id given to OrigoConfig.
        assertEquals("app-id", api.configuration!!.applicationId)
        assertTrue(manager.isInitialized)

        val reporter = manager.statistics as StatisticsReporterImpl
        assertEquals("app-key", reporter.applicationKey)
        assertEquals(MobileKeysApi.VERSION, reporter.apiVersion)
        // initialize itself records an APP_STARTED event.
        assertTrue(reporter.events.any { it.type == EventType.APP_STARTED })

        // The wrapped endpoint info keeps the SDK's endpoint id but carries the manager's own
        // deviceInfo.
        val endpointInfo = manager.mobileKeys.getEndpointInfo()
        assertEquals(api.getMobileKeys()!!.getEndpointInfo().endpointId, endpointInfo.endpointId)
        assertEquals(manager.deviceInfo, endpointInfo.deviceInfo)

        manager.reportSessionStart()
        manager.reportSessionEnd()
        manager.reportUserAction()
        // The four report calls add their events in call order, and the error event keeps the
        // message passed to it.
        manager.reportError("lost", MobileKeysException("lost"))
        assertEquals(
            listOf(EventType.SESSION_START, EventType.SESSION_END, EventType.USER_ACTION, EventType.ERROR),
            reporter.events.takeLast(4).map { it.type }
        )
        assertEquals("lost", (reporter.events.last() as ErrorEvent).message)
    }

    @Test
    fun listsTheReadersAndOpensOne() {
        val controller = initializedMobileKeys().readerConnectionController
        val sdkController = MobileKeysApi.getInstance().getReaderConnectionController()!!
        val door = Reader("door")
        // A reader added to the SDK controller is seen through the wrapper, and each item of the
        // list wraps one SDK reader.
        sdkController.readers.add(door)

        val readers = controller.listReaders()
        assertEquals(listOf(door), readers.map { it.reader })

        // The SDK records each opening as a pair of the reader and the opening type's aamsRef.
        controller.openReader(readers[0], OrigoOpeningType.MOTION)
        val opening = sdkController.openings.last()
        assertSame(door, opening.first)
        assertEquals(OrigoOpeningType.MOTION.aamsRef, opening.second)
    }

    @Test
    fun initStatisticsBeforeInitializeRecordsNothing() {
        // A new manager on which initialize was never called keeps statistics null even after
        // initStatistics.
        val manager = MobileKeysManager(MobileKeysApi.getInstance())
        manager.initStatistics(OrigoMobileKeysImpl(MobileKeys(EndpointInfo("endpoint", MobileKeysApi.VERSION)), null), "lobby")
        assertNull(manager.statistics)
    }
}
