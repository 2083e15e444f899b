/*
 * One poll answer; id and question_id are required, is_voted defaults to false, and the other
 * fields may be absent.
 */
package com.mitanix.component_poll.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollAnswerJson(
    val id: Long,
    val answer: String? = null,
    val total_polls_by_answer: Int? = null,
    val is_voted: Boolean = false,
    val question_id: Long
)
