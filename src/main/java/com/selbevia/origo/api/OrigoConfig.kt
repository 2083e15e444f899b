/*
 * Holds an application id and description, an environment name, and the SDK's NFC and network
 * parameters as one value.
 */
package com.selbevia.origo.api

import com.assaabloy.mobilekeys.api.NetworkParameters
import com.assaabloy.mobilekeys.api.NfcParameters

class OrigoConfig(
    val applicationId: String,
    val applicationDescription: String,
    val environment: String,
    val nfcParameters: NfcParameters,
    val networkParameters: NetworkParameters
)
