/*
 * The user's permission flags as the app keeps them, all false by default. OfflineScreenViewModel
 * compares a user's permissions with UserPermissions(), so a user whose flags are all false gets
 * the NO_PERMISSION screen. Any flag added here joins that comparison.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPermissions(
    val forumAccess: Boolean = false,
    val inviteVisitorsAccess: Boolean = false,
    val parkingVisitorsAccess: Boolean = false,
    val reportAccess: Boolean = false,
    val reservationsAccess: Boolean = false,
    val virtualCardAccess: Boolean = false,
    val hidVirtualCardAccess: Boolean = false,
    val saltoVirtualCardAccess: Boolean = false,
    val biostarCardVirtualAccess: Boolean = false,
    val appGuestbookTrusted: Boolean = false,
    val appCardVirtualShow: Boolean = false,
    val appElevatorsEnable: Boolean = false,
    val appParkingAccessEnable: Boolean = false
)
