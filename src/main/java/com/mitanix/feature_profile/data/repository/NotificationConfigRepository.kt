/*
 * Reads and changes a user's notification permissions through ProfileApi. Reading stores the
 * reply's list from an enqueue callback into a local variable and returns it. Switching a
 * permission calls Retrofit's execute, which blocks the calling thread until the reply arrives.
 */
package com.mitanix.feature_profile.data.repository

import com.mitanix.baseapp.data.extension.enqueue
import com.mitanix.feature_profile.data.ProfileApi
import com.mitanix.feature_profile.data.json.entity.NotificationPermissionJson
import com.mitanix.feature_profile.data.json.request.EnableNotificationRequestJson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** A user's notification permissions, read and switched through ProfileApi. */
class NotificationConfigRepository : KoinComponent {

    private val profileApi by inject<ProfileApi>()

    /** null when the read failed. */
    fun getNotificationPermissions(userUuid: String): List<NotificationPermissionJson>? {
        var permissions: List<NotificationPermissionJson>? = null
        // The list is returned only if the callback ran before enqueue returned; otherwise
        // permissions stays null.
        profileApi.getNotificationPermissions(userUuid).enqueue { permissions = it.notifications }
        return permissions
    }

    /** Whether the server took the change. */
    fun enableNotificationPermission(userUuid: String, notificationUuid: String, enabled: Boolean): Boolean =
        profileApi.enableNotificationPermissions(userUuid, notificationUuid, EnableNotificationRequestJson(enabled))
            .execute().isSuccessful
}
