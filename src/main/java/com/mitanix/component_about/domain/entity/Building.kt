/*
 * Domain building built by toBuilding; gallery stays null when it is absent.
 */
package com.mitanix.component_about.domain.entity

import com.mitanix.baseapp.domain.entity.Image

data class Building(
    val name: String?,
    val address: String?,
    val description: String?,
    val gallery: List<Image>?
)
