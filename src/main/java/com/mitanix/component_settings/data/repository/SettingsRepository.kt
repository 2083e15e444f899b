/*
 * Supplies Settings to a fetch-and-persist base repository backed by PersistentStorage. It names
 * the entity, gives a fallback value, loads the settings through SettingsApi and maps the response
 * JSON into a Settings. mapToEntity builds on the parent mapping by copying the access lock code
 * into the nested access module.
 */
package com.mitanix.component_settings.data.repository

import com.mitanix.base.data.repository.BaseFetchPersistentRepository
import com.mitanix.baseapp.data.extension.enqueue
import com.mitanix.component_settings.data.api.SettingsApi
import com.mitanix.component_settings.data.json.response.SettingsDataResponseJson
import com.mitanix.component_settings.domain.entity.BaseSettingsModule
import com.mitanix.component_settings.domain.entity.CommunitySettingsModule
import com.mitanix.component_settings.domain.entity.Settings
import com.mitanix.component_settings.domain.entity.SettingsModules

import org.koin.core.component.inject

import storage.PersistentStorage

class SettingsRepository : BaseFetchPersistentRepository<Settings, SettingsDataResponseJson>(PersistentStorage, Settings::class.java) {

    private val settingsApi by inject<SettingsApi>()

    /**
     * Fallback with the community, news and helpdesk modules turned on. getDefaultEntity hands out
     * this one shared instance on every call.
     */
    private val defaultSettings = Settings(
            modules = SettingsModules(
                    community = CommunitySettingsModule(true),
                    news = BaseSettingsModule(true),
                    helpdesk = BaseSettingsModule(true)
            )
    )

    override fun getEntityName(): String {
        return "Settings"
    }

    override fun getDefaultEntity(): Settings {
        return defaultSettings
    }

    override fun fetchEntity(): Settings? {
        var settings: Settings? = null
        settingsApi.getSettings().enqueue {
            // The response's data goes through mapToEntity below, so fetched settings get the same
            // lockCodes handling as any other mapping.
            settings = mapToEntity(it.data)
        }
        return settings
    }

    /** The server's lock_code, a String, is kept as the access module's lockCodes ("3" gives [3]). */
    override fun mapToEntity(json: SettingsDataResponseJson?): Settings? = super.mapToEntity(json)?.let { settings ->
        val lockCodes = json?.modules?.access?.lock_code?.toIntOrNull()?.let(::listOf)
        // Each level is copied only if it is present, so a null modules or access stays null. An
        // unparsable lock_code such as "12a" sets lockCodes to null, replacing whatever the parent
        // mapping produced.
        settings.copy(modules = settings.modules?.copy(access = settings.modules.access?.copy(lockCodes = lockCodes)))
    }
}
