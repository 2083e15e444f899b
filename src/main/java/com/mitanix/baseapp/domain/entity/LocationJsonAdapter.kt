/*
 * Converts Location objects to and from JSON objects keyed id, name and locations, where locations
 * is a nested list read recursively through a Moshi adapter for List of Location. id and name are
 * required and throw on null or absence. Only locations is tracked in the int mask, so a missing
 * list falls back to its constructor default through a cached reflective constructor.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "locations")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val locationsAdapter: JsonAdapter<List<Location>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Location::class.java),
        emptySet(), "locations")

    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun fromJson(reader: JsonReader): Location {
        var mask0 = -1
        var id: Long? = null
        var name: String? = null
        var locations: List<Location>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once, since id has no default to fall back on; for
                    // the same reason id and name set no mask bit.
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // A null list is kept as given and still clears bit 2, so an explicit null
                    // differs from an absent key.
                    locations = locationsAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared, meaning locations was present; an absent id or
        // name is still reported by missingProperty in either branch.
        if (mask0 == 0xfffffffb.toInt()) {
            return Location(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                locations = locations,
            )
        } else {
            // MutableList::class.java is java.util.List, the runtime type of the list parameter; a
            // still-set bit 2 makes the constructor use the default for locations.
            val localConstructor: Constructor<Location> = this.constructorRef ?:
                Location::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                locations,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("locations")
        locationsAdapter.toJson(writer, value.locations)
        writer.endObject()
    }

    /**
     * Capacity 30 matches the result length: 21 prefix characters, 8 for the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Location").append(')')
        }
}
