/*
 * A device code for JSON, with a type that defaults to android.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceJson(
    val code: String,
    val type: String = "android"
)
