/*
 * Converts CreateEditReservationAddOnFieldJson to and from a JSON object with the keys id, value
 * and fields. The fields key holds a list of the same type, so nested entries pass back through
 * this adapter via the list adapter. fromJson reads keys in any order into locals and uses a bit
 * mask to record whether fields appeared. It then calls either the plain constructor or a cached
 * defaults constructor. toJson writes the three keys in a fixed order through the same per-type
 * adapters.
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

public class CreateEditReservationAddOnFieldJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateEditReservationAddOnFieldJson>() {
    /**
     * The key order sets the indexes that selectName returns: 0 is id, 1 is value and 2 is fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "fields")

    /**
     * Because value is typed Any, its content is decoded into whatever JSON shape arrives (map,
     * list, string, number, boolean or null).
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "value")

    private val nullableListOfCreateEditReservationAddOnFieldJsonAdapter:
            JsonAdapter<List<CreateEditReservationAddOnFieldJson>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                CreateEditReservationAddOnFieldJson::class.java), emptySet(), "fields")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * The defaults constructor is looked up by reflection on first need and kept here so later
     * decodes can reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<CreateEditReservationAddOnFieldJson>? = null

    /**
     * The capacity 57 is the exact output length: 21 + 35 + 1 characters.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("CreateEditReservationAddOnFieldJson").append(')')
        }

    override fun fromJson(reader: JsonReader): CreateEditReservationAddOnFieldJson {
        var id: Int? = null
        var value: Any? = null
        var fields: List<CreateEditReservationAddOnFieldJson>? = null
        // Starts with all bits set. A set bit tells the defaults constructor to use that
        // parameter's default. Only bit value 4 (parameter index 2, fields) is ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id throws unexpectedNull here; a missing id key is
                    // caught after the loop as missingProperty.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                }
                1 -> value = nullableAnyAdapter.fromJson(reader)
                2 -> {
                    fields = nullableListOfCreateEditReservationAddOnFieldJsonAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // decode.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -5 is -1 with bit 4 cleared, so fields was present and every argument is
        // known.
        if (mask0 == -5) {
            return CreateEditReservationAddOnFieldJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                value = value,
                fields = fields
            )
        } else {
            // Reached only when fields was absent (mask still -1). This constructor takes the
            // three properties, the mask and a marker, and substitutes the declared default for
            // fields.
            val localConstructor: Constructor<CreateEditReservationAddOnFieldJson> =
                this.constructorRef ?:
                        CreateEditReservationAddOnFieldJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Any::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(id ?: throw
            Util.missingProperty("id", "id", reader), value, fields, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateEditReservationAddOnFieldJson?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("value")
        nullableAnyAdapter.toJson(writer, value_.value)
        writer.name("fields")
        // Each list element is written by re-entering this adapter.
        nullableListOfCreateEditReservationAddOnFieldJsonAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
