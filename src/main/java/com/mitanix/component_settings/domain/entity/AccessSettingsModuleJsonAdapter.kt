/*
 * Reads and writes AccessSettingsModule as a JSON object with the keys acsPhotoEnabled, enabled,
 * lockCodes, cardsProvider and elevatorsPrecallEnabled. Each value is handed to an adapter
 * obtained from the Moshi instance. fromJson collects the fields into locals and skips unknown
 * keys. It then uses the plain constructor when lockCodes was read, and otherwise a reflective
 * default-arguments constructor that it caches. toJson writes all five keys in a fixed order.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import eu.sharry.sharryaccess.domain.entity.CardProvider

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class AccessSettingsModuleJsonAdapter(moshi: Moshi) : JsonAdapter<AccessSettingsModule>() {
    /**
     * The order here fixes the indexes that selectName returns, so the branches in fromJson must
     * follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acsPhotoEnabled",
            "enabled", "lockCodes", "cardsProvider", "elevatorsPrecallEnabled")

    /**
     * One Boolean adapter serves all three boolean fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "acsPhotoEnabled")

    private val listOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "lockCodes")

    private val cardProviderAdapter: JsonAdapter<CardProvider?> = moshi.adapter(CardProvider::class.java,
            emptySet(), "cardsProvider")

    /**
     * Looked up once on first use. It is volatile so other threads see the cached constructor, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AccessSettingsModule>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AccessSettingsModule" + ')'
    }

    override fun fromJson(reader: JsonReader): AccessSettingsModule {
        var acsPhotoEnabled: Boolean? = null
        var enabled: Boolean? = null
        var lockCodes: List<Int>? = null
        var cardsProvider: CardProvider? = null
        var elevatorsPrecallEnabled: Boolean? = null
        // Every bit starts set, and a bit still set at the end tells the defaults constructor to
        // use that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> acsPhotoEnabled = this.booleanAdapter.fromJson(reader)
                1 -> enabled = this.booleanAdapter.fromJson(reader)
                2 -> {
                    lockCodes = this.listOfIntAdapter.fromJson(reader)
                    // Clears bit 2, which belongs to the third parameter, lockCodes: -1 and
                    // 0xfffffffb gives -5.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> cardsProvider = this.cardProviderAdapter.fromJson(reader)
                4 -> elevatorsPrecallEnabled = this.booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -5 means lockCodes was present, so all values go straight to the primary constructor.
        // With no lockCodes key, mask stays -1.
        return if (mask == -5) {
            AccessSettingsModule(acsPhotoEnabled, enabled, lockCodes, cardsProvider,
                    elevatorsPrecallEnabled)
        } else {
            // Kotlin's default-arguments constructor takes the five values plus the mask and a
            // marker parameter, and the marker is passed as null.
            val localConstructor: Constructor<AccessSettingsModule> = this.constructorRef
                    ?: AccessSettingsModule::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, List::class.java, CardProvider::class.java,
                            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(acsPhotoEnabled, enabled, lockCodes, cardsProvider,
                    elevatorsPrecallEnabled, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, module: AccessSettingsModule?) {
        if (module == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acsPhotoEnabled")
        this.booleanAdapter.toJson(writer, module.acsPhotoEnabled)
        writer.name("enabled")
        this.booleanAdapter.toJson(writer, module.enabled)
        writer.name("lockCodes")
        this.listOfIntAdapter.toJson(writer, module.lockCodes)
        writer.name("cardsProvider")
        this.cardProviderAdapter.toJson(writer, module.cardsProvider)
        writer.name("elevatorsPrecallEnabled")
        this.booleanAdapter.toJson(writer, module.elevatorsPrecallEnabled)
        writer.endObject()
    }
}
