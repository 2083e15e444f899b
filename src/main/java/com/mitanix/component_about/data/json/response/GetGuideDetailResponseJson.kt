/*
 * Wraps one guide; decoding fails if the guide key is missing or null.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.GuideJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGuideDetailResponseJson(
    val guide: GuideJson
)
