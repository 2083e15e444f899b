/*
 * Converts ReservationRequestJson to and from a JSON object with two date strings, a product id,
 * an optional info text and an optional list of add-on fields. fromJson collects keys in any order
 * and requires date_from, date_to and reservations_product_id. It tracks in a bit mask which
 * optional keys appeared. When both optional keys appeared it calls the constructor directly;
 * otherwise it uses a cached defaults constructor, so absent keys take their declared defaults.
 * toJson writes all five keys in a fixed order.
 */
package com.mitanix.component_reservation.data.json.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ReservationRequestJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationRequestJson>()
        {
    /**
     * These positions give selectName's indexes 0 to 4, and the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date_from", "date_to",
        "reservations_product_id", "additional_info_text", "fields")

    /**
     * One adapter serves both date_from and date_to.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "date_from")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "reservations_product_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "additional_info_text")

    /**
     * Each element of this list is handled by Moshi's adapter for
     * CreateEditReservationAddOnFieldJson.
     */
    private val nullableListOfCreateEditReservationAddOnFieldJsonAdapter:
            JsonAdapter<List<CreateEditReservationAddOnFieldJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                CreateEditReservationAddOnFieldJson::class.java), emptySet(), "fields")

    /**
     * The defaults constructor is found by reflection on first need and then kept for later
     * decodes.
     */
    @Volatile
    private var constructorRef: Constructor<ReservationRequestJson>? = null

    /**
     * The capacity 44 is the exact output length: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ReservationRequestJson").append(')')
        }

    override fun fromJson(reader: JsonReader): ReservationRequestJson {
        var date_from: String? = null
        var date_to: String? = null
        var reservations_product_id: Long? = null
        var additional_info_text: String? = null
        var fields: List<CreateEditReservationAddOnFieldJson>? = null
        // Bit value 8 marks additional_info_text (parameter index 3) and bit value 16 marks fields
        // (index 4). A bit still set after the loop means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Explicit null on a required key throws unexpectedNull; a required key that is
                // absent is reported as missingProperty after the loop.
                0 -> date_from = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("date_from", "date_from", reader)
                1 -> date_to = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("date_to", "date_to", reader)
                2 -> reservations_product_id = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("reservations_product_id", "reservations_product_id", reader)
                3 -> {
                    additional_info_text = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through instead of being replaced by the default.
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    fields = nullableListOfCreateEditReservationAddOnFieldJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -25 is -1 with bits 8 and 16 cleared, meaning both optional keys were present.
        // If only additional_info_text was sent, the mask is -9: it takes the other branch and
        // fields gets its default.
        if (mask0 == -25) {
            return ReservationRequestJson(
                date_from = date_from ?: throw Util.missingProperty("date_from", "date_from",
                    reader),
                date_to = date_to ?: throw Util.missingProperty("date_to", "date_to", reader),
                reservations_product_id = reservations_product_id ?: throw
                Util.missingProperty("reservations_product_id", "reservations_product_id", reader),
                additional_info_text = additional_info_text,
                fields = fields
            )
        } else {
            // The signature lists the five properties, then the Int mask and the marker. The
            // non-null Long maps to primitive long, which getDeclaredConstructor needs for a
            // match.
            val localConstructor: Constructor<ReservationRequestJson> =
                this.constructorRef ?: ReservationRequestJson::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Long::class.javaPrimitiveType,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required values are checked before the reflective call, so an absent key raises
            // missingProperty with the JSON path. The final null fills the marker slot.
            return localConstructor.newInstance(
                date_from ?: throw Util.missingProperty("date_from", "date_from", reader),
                date_to ?: throw Util.missingProperty("date_to", "date_to", reader),
                reservations_product_id ?: throw
                Util.missingProperty("reservations_product_id", "reservations_product_id", reader),
                additional_info_text, fields, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReservationRequestJson?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date_from")
        stringAdapter.toJson(writer, value_.date_from)
        writer.name("date_to")
        stringAdapter.toJson(writer, value_.date_to)
        writer.name("reservations_product_id")
        longAdapter.toJson(writer, value_.reservations_product_id)
        // A null info text or list is written as null, or its key is dropped, depending on the
        // writer's serializeNulls setting.
        writer.name("additional_info_text")
        nullableStringAdapter.toJson(writer, value_.additional_info_text)
        writer.name("fields")
        nullableListOfCreateEditReservationAddOnFieldJsonAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
