/*
 * One page of guides; both keys are required, and GuidesRepository reads paging.total to decide
 * whether loadMore fetches further pages.
 */
package com.mitanix.component_about.data.json.response

import com.mitanix.baseapp.data.json.entity.PagingJson
import com.mitanix.component_about.data.json.entity.GuideJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGuidesResponseJson(
    val paging: PagingJson,
    val guides: List<GuideJson>
)
