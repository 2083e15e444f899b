/*
 * An agreement of a known type, which is invalid unless set otherwise.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAgreement(
    val type: UserAgreementType,
    val isValid: Boolean = false
)
