/*
 * Poll as sent by the server, in which id is required and every other property is nullable with a
 * null default, including the nested answers list of PollAnswerJson. valid_from, valid_to,
 * vote_date and options stay raw strings without parsing.
 */
package com.mitanix.component_poll.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollJson(
    val id: Long,
    val question: String? = null,
    val valid_from: String? = null,
    val valid_to: String? = null,
    val is_valid: Boolean? = null,
    val is_expired: Boolean? = null,
    val can_modify: Boolean? = null,
    val options: String? = null,
    val type: String? = null,
    val answers: List<PollAnswerJson>? = null,
    val answers_total: Int? = null,
    val total_polls_by_question: Int? = null,
    val company: String? = null,
    val is_voted: Boolean? = null,
    val vote_date: String? = null,
    val keep_results_for_myself: Boolean? = null
)
