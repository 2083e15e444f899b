/*
 * Wraps the documents list; a missing or null key leaves documents null rather than empty.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.DocumentJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDocumentsResponseJson(
    val documents: List<DocumentJson>?
)
