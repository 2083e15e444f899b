/*
 * Persists entities as JSON strings in one private shared-preferences file, keyed by name. Context
 * and Moshi both come from Koin on every call, so Koin must be started before any load or save
 * runs.
 */
package storage

import android.content.Context
import com.squareup.moshi.Moshi
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Keeps entities in the app's shared preferences, each as JSON under its name, written and read
 * by the entity's generated Moshi adapter.
 */
object PersistentStorage : KoinComponent {
    private const val PREFERENCES_NAME = "persistent_storage"

    private val preferences get() = get<Context>().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when nothing is stored under the name.
     */
    fun <T> load(name: String, entityClass: Class<T>): T? =
        preferences.getString(name, null)?.let { get<Moshi>().adapter(entityClass).fromJson(it) }

    /** A null entity removes the stored one. */
    fun <T> save(name: String, entity: T?, entityClass: Class<T>) {
        preferences.edit().putString(name, entity?.let { get<Moshi>().adapter(entityClass).toJson(it) }).apply()
    }
}
