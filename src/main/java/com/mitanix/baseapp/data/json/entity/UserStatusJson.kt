/*
 * Maps the JSON strings new and existing onto the NEW and EXISTING constants.
 */
package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.Json

enum class UserStatusJson {
    @Json(name = "new") NEW,
    @Json(name = "existing") EXISTING
}
