/*
 * Per-module settings in which each key maps to its own module type, and modules carrying only
 * enabled share BaseSettingsModuleJson. Every module is nullable, so an absent module becomes null
 * instead of failing parsing.
 */
package com.mitanix.component_settings.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsModulesJson(
    val access: AccessSettingsModuleJson?,
    val community: CommunitySettingsModuleJson?,
    val events: BaseSettingsModuleJson?,
    val facility_reports: BaseSettingsModuleJson?,
    val forums_and_market: BaseSettingsModuleJson?,
    val guestbook: GuestbookSettingsModuleJson?,
    val news: BaseSettingsModuleJson?,
    val parking: ParkingSettingsModuleJson?,
    val reservations: BaseSettingsModuleJson?,
    val special_offers: BaseSettingsModuleJson?,
    val transport: BaseSettingsModuleJson?
)
