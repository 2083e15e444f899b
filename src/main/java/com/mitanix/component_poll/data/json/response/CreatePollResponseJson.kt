/*
 * Wraps the single required poll object of the response.
 */
package com.mitanix.component_poll.data.json.response

import com.mitanix.component_poll.data.json.entity.PollJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePollResponseJson(
    val poll: PollJson
)
