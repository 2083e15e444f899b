/*
 * Wraps the about object, which must be present and non-null.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.AboutJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAboutResponseJson(
    val about: AboutJson
)
