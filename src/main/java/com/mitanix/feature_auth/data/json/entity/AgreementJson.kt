/*
 * An agreement with a required type string and optional content; AgreementJsonJsonAdapter reads
 * and writes it.
 */
package com.mitanix.feature_auth.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementJson(
    val type: String,
    val content: String?
)
