/*
 * Converts between GetNotificationPermissionResponseJson and a JSON object whose notifications key
 * holds an array of notification settings. Moshi's collection adapter reads that array and uses
 * the NotificationPermissionJson adapter for each element. fromJson keeps the last notifications
 * value and skips other keys. It throws on a null array at once and on a missing key after the
 * object closes. toJson writes the list back under notifications.
 */
package com.mitanix.feature_profile.data.json.response

import com.mitanix.feature_profile.data.json.entity.NotificationPermissionJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetNotificationPermissionResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetNotificationPermissionResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notifications")
    /**
     * newParameterizedType builds the List<NotificationPermissionJson> type, so Moshi returns a
     * list adapter rather than one for a single element.
     */
    private val valueAdapter: JsonAdapter<List<NotificationPermissionJson>> = 
            moshi.adapter(Types.newParameterizedType(List::class.java, NotificationPermissionJson::class.java), emptySet(), "notifications")

    override fun fromJson(reader: JsonReader): GetNotificationPermissionResponseJson {
        var notifications: List<NotificationPermissionJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // [] parses to an empty list and passes; only a JSON null reaches unexpectedNull.
                0 -> notifications = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifications", "notifications", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetNotificationPermissionResponseJson(
            notifications = notifications ?: throw Util.missingProperty("notifications", "notifications", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetNotificationPermissionResponseJson?) {
        // This adapter refuses null; nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifications")
        valueAdapter.toJson(writer, value_.notifications)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetNotificationPermissionResponseJson)"
}
