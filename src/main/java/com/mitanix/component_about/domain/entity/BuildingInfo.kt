/*
 * Combined result of toBuildingInfo; each part is null when it is missing.
 */
package com.mitanix.component_about.domain.entity

data class BuildingInfo(
    val building: Building?,
    val architect: Architect?,
    val facts: List<Fact>?
)
