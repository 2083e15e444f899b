/*
 * Keeps one entity in PersistentStorage under the subclass's name and class. getEntity reads the
 * stored entity or falls back to the default, and refreshEntity fetches, saves and returns it, or
 * keeps the old one when the fetch fails. mapToEntity turns a Moshi JSON object into the entity
 * through a JSON tree whose keys are renamed to camelCase, using the Moshi instance that Koin
 * supplies.
 */
package com.mitanix.base.data.repository

import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import storage.PersistentStorage

/**
 * An entity kept in PersistentStorage under getEntityName(), refreshed by fetchEntity(); the
 * default entity stands in while nothing is stored.
 */
abstract class BaseFetchPersistentRepository<ENTITY, JSON>(
    private val storage: PersistentStorage,
    private val entityClass: Class<ENTITY>
) : KoinComponent {

    abstract fun getEntityName(): String

    abstract fun getDefaultEntity(): ENTITY

    /** The fetched entity, or null when the fetch failed. */
    abstract fun fetchEntity(): ENTITY?

    /** The stored entity, else the default one. */
    fun getEntity(): ENTITY = storage.load(getEntityName(), entityClass) ?: getDefaultEntity()

    fun saveEntity(entity: ENTITY?) = storage.save(getEntityName(), entity, entityClass)

    /** Fetches and stores the entity; gives the stored or default one when the fetch fails. */
    fun refreshEntity(): ENTITY = fetchEntity()?.also { saveEntity(it) } ?: getEntity()

    /**
     * Maps a JSON class to the entity by their generated adapters: the JSON class's snake_case
     * names become the entity's camelCase ones, names the entity lacks are dropped.
     */
    open fun mapToEntity(json: JSON?): ENTITY? {
        // A null JSON object gives null without touching Moshi.
        json ?: return null
        val moshi = get<Moshi>()
        @Suppress("UNCHECKED_CAST")
        val tree = moshi.adapter(json.javaClass as Class<JSON>).toJsonValue(json)
        return moshi.adapter(entityClass).fromJsonValue(camelCaseNames(tree))
    }

    /**
     * Recursively renames map keys, uppercasing the first letter of each underscore-separated part
     * after the first, so thumbnail_pattern becomes thumbnailPattern. List items are renamed too,
     * and other values pass through unchanged.
     */
    private fun camelCaseNames(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associate { (name, item) ->
            name.toString().split('_').mapIndexed { i, part -> if (i == 0) part else part.replaceFirstChar { it.uppercase() } }
                .joinToString("") to camelCaseNames(item)
        }
        is List<*> -> value.map { camelCaseNames(it) }
        else -> value
    }
}
