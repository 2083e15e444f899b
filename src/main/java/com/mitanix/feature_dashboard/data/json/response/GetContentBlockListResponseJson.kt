/*
 * A page of content blocks where paging may be absent or null but content_blocks is required.
 */
package com.mitanix.feature_dashboard.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.feature_dashboard.data.json.entity.ContentBlockJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetContentBlockListResponseJson(
    val paging: PagingJson?,
    val content_blocks: List<ContentBlockJson>
)
