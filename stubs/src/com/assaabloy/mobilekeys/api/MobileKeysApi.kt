// Stand-in for the mobile keys SDK's entry points (a device SDK, not served): configuration, the
// device's keys with their endpoint info, and the BLE reader controller.
package com.assaabloy.mobilekeys.api

import android.content.Context
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration
import java.util.UUID

class MobileKeysApi {
    var configuration: ApiConfiguration? = null
        private set
    private var mobileKeys: MobileKeys? = null
    private var readerConnectionController: ReaderConnectionController? = null

    /**
     * The context and scanConfiguration are ignored here, unlike in the SDK, which uses them to
     * set itself up.
     */
    fun initialize(context: Context, configuration: ApiConfiguration, scanConfiguration: ScanConfiguration) {
        this.configuration = configuration
        if (mobileKeys == null) {
            mobileKeys = MobileKeys(EndpointInfo(UUID.randomUUID().toString(), VERSION))
            readerConnectionController = ReaderConnectionController()
        }
    }

    fun isInitialized(): Boolean = configuration != null

    fun getMobileKeys(): MobileKeys? = mobileKeys

    fun getReaderConnectionController(): ReaderConnectionController? = readerConnectionController

    companion object {
        const val VERSION = "stand-in-1.0"
        private val instance = MobileKeysApi()

        @JvmStatic
        fun getInstance(): MobileKeysApi = instance
    }
}

class MobileKeys(private val endpointInfo: EndpointInfo) {
    @Throws(MobileKeysException::class)
    fun getEndpointInfo(): EndpointInfo = endpointInfo
}

class EndpointInfo(val endpointId: String, val mobileKeysAPIVersion: String)

class MobileKeysException(message: String) : Exception(message)

interface EventParameters {
    fun customEventValue(): Short?
}

class NfcParameters

class NetworkParameters

class ApiConfiguration private constructor(
    val applicationId: String?,
    val applicationDescription: String?,
    val environment: String?,
    val eventParameters: EventParameters?,
    val nfcParameters: NfcParameters?,
    val networkParameters: NetworkParameters?
) {
    class Builder {
        private var applicationId: String? = null
        private var applicationDescription: String? = null
        private var environment: String? = null
        private var eventParameters: EventParameters? = null
        private var nfcParameters: NfcParameters? = null
        private var networkParameters: NetworkParameters? = null

        fun setApplicationId(value: String?) = apply { applicationId = value }
        fun setApplicationDescription(value: String?) = apply { applicationDescription = value }
        fun setEnvironment(value: String?) = apply { environment = value }
        fun setEventParameters(value: EventParameters?) = apply { eventParameters = value }
        fun setNfcParameters(value: NfcParameters?) = apply { nfcParameters = value }
        fun setNetworkParameters(value: NetworkParameters?) = apply { networkParameters = value }

        fun build() = ApiConfiguration(applicationId, applicationDescription, environment, eventParameters,
            nfcParameters, networkParameters)
    }
}

/** Lists the readers it has been given and records each opening. */
class ReaderConnectionController {
    val readers = mutableListOf<Reader>()
    val openings = mutableListOf<Pair<Reader, OpeningType>>()
    private var scanning = false
    var hceEnabled = false
        private set

    fun listReaders(): List<Reader> = readers.toList()

    fun openReader(reader: Reader, openingType: OpeningType) {
        openings.add(reader to openingType)
    }

    fun isScanning() = scanning

    /**
     * Only sets a flag here: no BLE scan runs, so no reader is ever found this way, unlike in the
     * SDK.
     */
    fun startScanning() {
        scanning = true
    }

    /**
     * The notification is ignored and only the flag is set, unlike in the SDK, which scans in the
     * foreground with that notification shown.
     */
    fun startForegroundScanning(notification: android.app.Notification) {
        scanning = true
    }

    fun stopScanning() {
        scanning = false
    }

    fun enableHce() {
        hceEnabled = true
    }
}

enum class ReaderConnectionInfoType {
    BLE,
    NFC
}
