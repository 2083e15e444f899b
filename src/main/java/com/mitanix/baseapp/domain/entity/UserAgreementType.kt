/*
 * The two agreement types, privacy and terms; User keeps one flag for each.
 */
package com.mitanix.baseapp.domain.entity

enum class UserAgreementType {
    PRIVACY,
    TERMS
}
