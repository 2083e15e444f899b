/*
 * File behind a document; only id is required, and the rest default to null.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentFileJson(
    val id: Long,
    val uuid: String? = null,
    val url: String? = null,
    val thumbnail_pattern: String? = null
)
