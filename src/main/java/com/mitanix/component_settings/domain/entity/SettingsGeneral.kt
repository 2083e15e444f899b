/*
 * Domain general settings with camel-case counterparts of SettingsGeneralJson's eleven properties.
 * All are nullable but none has a default, so every argument must be passed when constructing it.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsGeneral(
    val appFamily: String?,
    val appTagline: String?,
    val appleStoreLink: String?,
    val complexAddress: String?,
    val complexAddressLine1: String?,
    val complexAddressLine2: String?,
    val complexContactPhone: String?,
    val dataStudioReport: String?,
    val developerName: String?,
    val gdprAnonymization: Boolean?,
    val googlePlayLink: String?
)
