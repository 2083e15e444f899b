/*
 * Bundles the string and drawable resource ids that OfflineScreenView uses for its title and for
 * each state's message, icon and action. The title and the offline message and action are
 * required, while the login, verification and no-permission ids are nullable.
 * OfflineScreenViewModel holds the chosen constant in its moduleType LiveData, so a screen swaps
 * its texts by setting a different constant.
 */
package com.mitanix.baseapp.ui.view.view

import baseapp.R

/** The texts and icons that OfflineScreenView shows in each screen state; a null id keeps the previous one. */
enum class OfflineScreenModuleType(
    val titleStringId: Int,
    val needLoginMessageStringId: Int?,
    val needLoginIconDrawableId: Int?,
    val needLoginActionStringId: Int?,
    val verifyWaitingMessageStringId: Int?,
    val verifyWaitingIconDrawableId: Int?,
    val needVerifyMessageStringId: Int?,
    val needVerifyIconDrawableId: Int?,
    val needVerifyActionStringId: Int?,
    val noPermissionMessageStringId: Int?,
    val noPermissionIconDrawableId: Int?,
    val offlineStateMessageStringId: Int,
    val offlineStateActionStringId: Int
) {
    /**
     * Gives every id a resource from the offline_screen set, the nullable ones included, so
     * choosing DEFAULT leaves no state without a text or icon. A new constant only needs to pass
     * the ids it wants to change and can give null for the rest.
     */
    DEFAULT(
        titleStringId = R.string.offline_screen_title,
        needLoginMessageStringId = R.string.offline_screen_need_login_message,
        needLoginIconDrawableId = R.drawable.ic_offline_screen_need_login,
        needLoginActionStringId = R.string.offline_screen_need_login_action,
        verifyWaitingMessageStringId = R.string.offline_screen_verify_waiting_message,
        verifyWaitingIconDrawableId = R.drawable.ic_offline_screen_verify_waiting,
        needVerifyMessageStringId = R.string.offline_screen_need_verify_message,
        needVerifyIconDrawableId = R.drawable.ic_offline_screen_need_verify,
        needVerifyActionStringId = R.string.offline_screen_need_verify_action,
        noPermissionMessageStringId = R.string.offline_screen_no_permission_message,
        noPermissionIconDrawableId = R.drawable.ic_offline_screen_no_permission,
        offlineStateMessageStringId = R.string.offline_screen_offline_message,
        offlineStateActionStringId = R.string.offline_screen_offline_action
    )
}
