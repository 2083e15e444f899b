/*
 * Wraps the SDK's EndpointInfo, exposing its endpoint id and a settable device info.
 */
package com.selbevia.origo.api

import com.assaabloy.mobilekeys.api.EndpointInfo

class OrigoEndpointInfo(private val endpointInfo: EndpointInfo) {
    var deviceInfo: String? = null

    val endpointId: String
        get() = endpointInfo.endpointId
}
