/*
 * A response body whose required company key holds the company's full details.
 */
package com.mitanix.baseapp.data.json.response

import com.mitanix.baseapp.data.json.entity.CompanyDetailJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCompanyDetailResponseJson(
    val company: CompanyDetailJson
)
