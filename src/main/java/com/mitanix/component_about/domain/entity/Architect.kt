/*
 * Domain form of the architect, built by toArchitect; all fields are nullable.
 */
package com.mitanix.component_about.domain.entity

import com.mitanix.baseapp.domain.entity.Image

data class Architect(
    val name: String?,
    val company: String?,
    val image: Image?,
    val quote: String?
)
