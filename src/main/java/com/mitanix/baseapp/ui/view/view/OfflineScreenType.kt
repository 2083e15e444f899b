/*
 * The offline screen states that OfflineScreenViewModel can choose, ending with the hidden one.
 */
package com.mitanix.baseapp.ui.view.view

/** The screen OfflineScreenView shows; null leaves it to the online state. */
enum class OfflineScreenType {
    NEED_LOGIN,
    VERIFY_WAITING,
    NEED_VERIFY,
    NO_PERMISSION,
    HIDDEN_OFFLINE_SCREEN
}
