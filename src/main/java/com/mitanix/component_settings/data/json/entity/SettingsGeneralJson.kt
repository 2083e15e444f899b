/*
 * General settings as optional strings plus a gdpr_anonymization flag. All eleven properties are
 * nullable, so any subset of them can arrive without parsing failing.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsGeneralJson(
    val app_family: String?,
    val app_tagline: String?,
    val apple_store_link: String?,
    val complex_address: String?,
    val complex_address_line_1: String?,
    val complex_address_line_2: String?,
    val complex_contact_phone: String?,
    val data_studio_report: String?,
    val developer_name: String?,
    val gdpr_anonymization: Boolean?,
    val google_play_link: String?
)
