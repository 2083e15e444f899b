/*
 * Lists three actions, each with a string key, short and long label resources and an icon
 * resource. Every entry uses the same string for its short and long label.
 */
package com.mitanix.baseapp.domain.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import bc.R

enum class DeepLinkType(val typeName: String, @StringRes val shortLabelResId: Int,
    @StringRes val longLabelResId: Int, @DrawableRes val iconResId: Int) {
    CREATE_FORUM_POST("createForumItem", R.string.label_create_forum_post, R.string.label_create_forum_post, R.drawable.ic_create_forum_post),
    INVITE_GUEST("inviteGuest", R.string.label_invite_guest, R.string.label_invite_guest, R.drawable.ic_invite_guest),
    CREATE_FACILITY_REPORT("createReport", R.string.label_create_facility_report, R.string.label_create_facility_report, R.drawable.ic_create_facility_report),
}
