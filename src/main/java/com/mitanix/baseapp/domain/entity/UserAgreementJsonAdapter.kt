/*
 * Converts UserAgreement objects to and from JSON objects keyed type and isValid. type is read
 * through an adapter for UserAgreementType, and isValid is read as a primitive boolean. type is
 * required, while isValid may be absent, in which case a cached reflective constructor applies its
 * default.
 */
package com.mitanix.baseapp.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserAgreementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserAgreement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "isValid")

    private val typeAdapter: JsonAdapter<UserAgreementType> =
        moshi.adapter(UserAgreementType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isValid")

    @Volatile
    private var constructorRef: Constructor<UserAgreement>? = null

    override fun fromJson(reader: JsonReader): UserAgreement {
        var mask0 = -1
        var type: UserAgreementType? = null
        // Starts as false rather than null because the reflective call passes it to a primitive
        // boolean parameter, which cannot take null; the value is ignored while bit 1 stays set.
        var isValid: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type",
                            "type", reader)
                }
                1 -> {
                    // A JSON null is rejected even though the key is optional, since the
                    // constructor takes a primitive boolean.
                    isValid = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isValid", "isValid", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared, so isValid was read and is non-null, which makes
        // the !! below hold.
        if (mask0 == 0xfffffffd.toInt()) {
            return UserAgreement(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                isValid = isValid!!
            )
        } else {
            // If isValid was absent the mask stays -1, and the constructor replaces the false
            // placeholder with the default.
            val localConstructor: Constructor<UserAgreement> = this.constructorRef ?:
                UserAgreement::class.java.getDeclaredConstructor(UserAgreementType::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                isValid,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UserAgreement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("isValid")
        booleanAdapter.toJson(writer, value.isValid)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact result length: 21 prefix characters, 13 for the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("UserAgreement").append(')')
        }
}
