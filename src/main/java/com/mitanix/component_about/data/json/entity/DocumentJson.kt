/*
 * One document entry; size and mime are strings, only id is required, and file may be absent.
 */
package com.mitanix.component_about.data.json.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentJson(
    val id: Long,
    val name: String? = null,
    val description: String? = null,
    val size: String? = null,
    val mime: String? = null,
    val file: DocumentFileJson? = null
)
