/*
 * Reads and writes the {"invitations": [...]} envelope and delegates the array to a
 * List<InvitationJson> adapter obtained from Moshi. fromJson keeps the last invitations value it
 * sees, skips every other key, and after endObject throws if the key never appeared. toJson writes
 * only that key and refuses a null envelope.
 */
package com.mitanix.component_invite.data.json.response

import com.mitanix.component_invite.data.json.entity.InvitationJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetInvitationsResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<GetInvitationsResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("invitations")
    /**
     * Types.newParameterizedType builds List<InvitationJson> at runtime, because a plain class
     * literal cannot carry the element type.
     */
    private val invitationsAdapter: JsonAdapter<List<InvitationJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, InvitationJson::class.java), emptySet(), "invitations")

    override fun fromJson(reader: JsonReader): GetInvitationsResponseJson {
        var invitations: List<InvitationJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The list adapter parses each InvitationJson element in turn, so one bad element
                // makes the whole response fail.
                0 -> invitations = invitationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invitations", "invitations", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // [] yields an empty list, while an object without invitations throws here.
        return GetInvitationsResponseJson(invitations = invitations ?: throw Util.missingProperty("invitations", "invitations", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GetInvitationsResponseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invitations")
        invitationsAdapter.toJson(writer, value_.invitations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetInvitationsResponseJson)"
}
