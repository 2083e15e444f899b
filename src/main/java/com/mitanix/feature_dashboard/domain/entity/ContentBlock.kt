/*
 * Display fields of one content block; any of them may be null.
 */
package com.mitanix.feature_dashboard.domain.entity

import com.mitanix.baseapp.domain.entity.Image

data class ContentBlock(
    val body: String?,
    val photos: List<Image>?,
    val phoneNumber: String?,
    val website: String?,
    val facebook: String?,
    val email: String?
)
