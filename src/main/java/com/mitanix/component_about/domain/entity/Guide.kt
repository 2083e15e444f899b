/*
 * Domain guide built by toGuide; coverImage is null when the JSON has none.
 */
package com.mitanix.component_about.domain.entity

import com.mitanix.baseapp.domain.entity.Image

data class Guide(
    val id: Long,
    val name: String?,
    val subtitle: String?,
    val company: String?,
    val text: String?,
    val coverImage: Image?
)
