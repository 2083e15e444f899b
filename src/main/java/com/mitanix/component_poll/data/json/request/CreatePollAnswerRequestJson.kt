/*
 * Request body carrying a single required answer_id.
 */
package com.mitanix.component_poll.data.json.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePollAnswerRequestJson(
    val answer_id: Long
)
