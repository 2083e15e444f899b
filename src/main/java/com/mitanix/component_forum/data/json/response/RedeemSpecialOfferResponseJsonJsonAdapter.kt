/*
 * Maps RedeemSpecialOfferResponseJson to and from a JSON object whose single key "offer" holds a
 * SpecialOfferJson. The offer is read and written by the adapter Moshi returns for that type.
 * Unknown keys are skipped on read, and the key must appear with a non-null value.
 */
package com.mitanix.component_forum.data.json.response

import com.mitanix.component_forum.data.json.entity.SpecialOfferJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedeemSpecialOfferResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedeemSpecialOfferResponseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offer")

    private val specialOfferJsonAdapter: JsonAdapter<SpecialOfferJson> =
            moshi.adapter(SpecialOfferJson::class.java, emptySet(), "offer")

    override fun fromJson(reader: JsonReader): RedeemSpecialOfferResponseJson {
        var offer: SpecialOfferJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "offer" appears twice, the last value wins. A JSON null throws right away.
                0 -> offer = specialOfferJsonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("offer", "offer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject, so a missing "offer" is detected only after the
        // whole object has been read.
        return RedeemSpecialOfferResponseJson(
                offer = offer ?: throw Util.missingProperty("offer", "offer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RedeemSpecialOfferResponseJson?) {
        // Passing a null value throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer")
        specialOfferJsonAdapter.toJson(writer, value.offer)
        writer.endObject()
    }

    /**
     * The capacity of 52 is 21 for the prefix, 30 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("RedeemSpecialOfferResponseJson").append(')')
    }
}
