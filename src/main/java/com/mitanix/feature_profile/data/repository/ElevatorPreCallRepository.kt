/*
 * Reads and sets the elevator pre-call flag through ProfileApi, both methods returning the flag
 * the server replied with. Each method passes a callback to enqueue that stores the reply in a
 * local variable, then returns that variable.
 */
package com.mitanix.feature_profile.data.repository

import com.mitanix.baseapp.data.extension.enqueue
import com.mitanix.feature_profile.data.ProfileApi
import com.mitanix.feature_profile.data.json.request.EnablePreCallElevatorsRequestJson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Whether elevators are called ahead when the user passes the access gate; null when the call failed. */
class ElevatorPreCallRepository : KoinComponent {

    private val profileApi by inject<ProfileApi>()

    fun isPreCallElevators(): Boolean? {
        var enabled: Boolean? = null
        // Returns whatever the callback stored before enqueue returned; without that, the result
        // stays null.
        profileApi.isPreCallElevators().enqueue { enabled = it.precall_elevators }
        return enabled
    }

    fun enablePreCallElevators(enabled: Boolean): Boolean? {
        var result: Boolean? = null
        // Same pattern: the returned value is the server's echo, not the argument sent.
        profileApi.enablePreCallElevators(EnablePreCallElevatorsRequestJson(enabled)).enqueue { result = it.precall_elevators }
        return result
    }
}
