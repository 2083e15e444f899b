/*
 * Response body that echoes the server's required precall_elevators flag.
 */
package com.mitanix.feature_profile.data.json.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnablePreCallElevatorsResponseJson(
    val precall_elevators: Boolean
)
