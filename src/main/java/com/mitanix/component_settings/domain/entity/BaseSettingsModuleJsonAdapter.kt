/*
 * Reads and writes BaseSettingsModule as a JSON object with the single key enabled, using a
 * Boolean adapter from Moshi. When the key is missing, fromJson builds the module through the
 * cached reflective default-arguments constructor, so the class's default for enabled applies.
 * Unknown keys are skipped, and toJson always writes enabled.
 */
package com.mitanix.component_settings.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class BaseSettingsModuleJsonAdapter(moshi: Moshi) :
        JsonAdapter<BaseSettingsModule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    /**
     * Cached after the first reflective lookup. It is volatile so the cached reference is visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<BaseSettingsModule>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BaseSettingsModule" + ')'
    }

    override fun fromJson(reader: JsonReader): BaseSettingsModule {
        var enabled: Boolean? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = this.booleanAdapter.fromJson(reader)
                    // Clears bit 0, which belongs to the only parameter: -1 and 0xfffffffe gives
                    // -2.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -2 means the enabled key was read, so the primary constructor gets its value even when
        // the JSON held null. Otherwise mask stays -1 and the default for enabled is used.
        return if (mask == -2) {
            BaseSettingsModule(enabled)
        } else {
            val localConstructor: Constructor<BaseSettingsModule> = this.constructorRef
                    ?: BaseSettingsModule::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            localConstructor.newInstance(enabled, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, module: BaseSettingsModule?) {
        if (module == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        this.booleanAdapter.toJson(writer, module.enabled)
        writer.endObject()
    }
}
