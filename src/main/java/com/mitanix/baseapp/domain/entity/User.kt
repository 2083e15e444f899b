/*
 * The signed-in user as the app stores it. Only id, uuid, email, name, surname and permissions
 * lack defaults. OfflineScreenViewModel reads a null verified as verification never requested, and
 * all-default permissions as no permission.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val id: Long,
    val uuid: String?,
    val email: String?,
    val name: String?,
    val surname: String?,
    val profession: String? = null,
    val company: Company? = null,
    val buildingId: Long? = null,
    val buildingName: String? = null,
    val locationId: Long? = null,
    val locationName: String? = null,
    val agreementsPrivacy: Boolean = false,
    val agreementsTerms: Boolean = false,
    val verified: Boolean? = null,
    val image: Image? = null,
    val permissions: UserPermissions
)
