/*
 * Converts a JSON object whose only required key is "agreement" into ShowAgreementResponseJson and
 * back. The nested value is handed to Moshi's AgreementJson adapter. Other keys are skipped on
 * read, and writing emits just the one key.
 */
package com.mitanix.feature_auth.data.json.response

import com.mitanix.feature_auth.data.json.entity.AgreementJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShowAgreementResponseJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowAgreementResponseJson>() {
    /**
     * selectName returns 0 for "agreement" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreement")

    private val agreementJsonAdapter: JsonAdapter<AgreementJson> =
            moshi.adapter(AgreementJson::class.java, emptySet(), "agreement")

    override fun fromJson(reader: JsonReader): ShowAgreementResponseJson {
        reader.beginObject()
        // Left null if the key never appears, which the constructor call below turns into
        // missingProperty.
        var agreement: AgreementJson? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws immediately rather than waiting for the check after the
                // loop.
                0 -> agreement = agreementJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agreement", "agreement", reader)
            }
        }
        reader.endObject()
        return ShowAgreementResponseJson(
            agreement = agreement ?: throw Util.missingProperty("agreement", "agreement", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShowAgreementResponseJson?) {
        // Passing null throws; wrap this adapter with nullSafe to allow null values.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement")
        agreementJsonAdapter.toJson(writer, value_.agreement)
        writer.endObject()
    }

    /**
     * A fixed label for logging and debugging that carries no state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ShowAgreementResponseJson)"
}
