/*
 * A request body that wraps one DeviceJson under the device key.
 */
package com.mitanix.baseapp.data.json.request

import com.mitanix.baseapp.data.json.entity.DeviceJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceTokenRequestJson(
    val device: DeviceJson
)
