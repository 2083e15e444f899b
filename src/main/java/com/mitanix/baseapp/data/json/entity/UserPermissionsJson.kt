/*
 * Permission flags as Moshi reads them, each nullable, so an absent flag stays null instead of
 * becoming false. The @Json names map dotted keys such as app.community.access onto camelCase
 * properties. The keys facility_report and forum fill separate oldAppReportsFill and
 * oldAppCommunityAccess properties, beside appReportsFill and appCommunityAccess. Because several
 * JSON keys can feed one idea, code that builds UserPermissions from this class has to choose
 * between or combine the paired old and new flags itself.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPermissionsJson(
    @Json(name = "app.community.access") val appCommunityAccess: Boolean?,
    @Json(name = "app.visitors.invite") val appVisitorsInvite: Boolean?,
    @Json(name = "app.visitors.parking") val appVisitorsParking: Boolean?,
    @Json(name = "app.reports.fill") val appReportsFill: Boolean?,
    val reservations: Boolean?,
    @Json(name = "facility_report") val oldAppReportsFill: Boolean?,
    @Json(name = "forum") val oldAppCommunityAccess: Boolean?,
    @Json(name = "app.access") val appAccess: Boolean?,
    @Json(name = "app.card.virtual") val appCardVirtualAccess: Boolean?,
    @Json(name = "app.card.virtual.hid") val appHidCardVirtualAccess: Boolean?,
    @Json(name = "app.card.virtual.salto") val appSaltoCardVirtualAccess: Boolean?,
    @Json(name = "app.card.virtual.biostar") val appBiostarCardVirtualAccess: Boolean?,
    @Json(name = "app.guestbook.trusted") val appGuestbookTrusted: Boolean?,
    @Json(name = "app.card.virtual.show") val appCardVirtualShow: Boolean?,
    @Json(name = "app.elevators.enable") val appElevatorsEnable: Boolean?,
    @Json(name = "app.parking.access") val appParkingAccessEnable: Boolean?
)
