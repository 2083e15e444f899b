/*
 * Domain module settings with one nullable entry per module, each defaulting to null, plus a
 * helpdesk entry kept outside the primary constructor.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsModules(
    val access: AccessSettingsModule? = null,
    val community: CommunitySettingsModule? = null,
    val events: BaseSettingsModule? = null,
    val facilityReports: BaseSettingsModule? = null,
    val forumsAndMarket: BaseSettingsModule? = null,
    val guestbook: GuestbookSettingsModule? = null,
    val news: BaseSettingsModule? = null,
    val parking: ParkingSettingsModule? = null,
    val reservations: BaseSettingsModule? = null,
    val specialOffers: BaseSettingsModule? = null,
    val transport: BaseSettingsModule? = null
) {
    /** Not in the settings' JSON: set only by SettingsRepository's default settings. */
    var helpdesk: BaseSettingsModule? = null
        /**
         * Because helpdesk is a body property, the data-class equals, hashCode, toString and copy
         * ignore it, and copy() returns an instance whose helpdesk is null.
         */
        private set

    /**
     * Delegates with only community and news, which leaves every other module null, then assigns
     * helpdesk, since the primary constructor has no parameter for it.
     */
    constructor(community: CommunitySettingsModule?, news: BaseSettingsModule?, helpdesk: BaseSettingsModule?) :
            this(community = community, news = news) {
        this.helpdesk = helpdesk
    }
}
