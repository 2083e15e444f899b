/*
 * Wraps the contacts list; a missing or null list decodes to null.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.component_about.data.json.entity.ContactJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetContactsResponseJson(
    val contacts: List<ContactJson>?
)
