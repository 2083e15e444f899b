/*
 * Wraps one required AgreementJson under the agreement key.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.feature_auth.data.json.entity.AgreementJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowAgreementResponseJson(
    val agreement: AgreementJson
)
