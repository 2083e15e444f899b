/*
 * Registers three app-wide repositories as Koin singles. Each is built on its first lookup and
 * then shared by everything that asks for it.
 */
package com.mitanix.swp.di.repository

import com.mitanix.baseapp.data.repository.AppDataRepository
import com.mitanix.baseapp.data.repository.SignedInUserRepository
import com.mitanix.component_settings.data.repository.SettingsRepository
import org.koin.dsl.module

/** The app-wide repositories, one instance each. */
val repositoryModule = module {
    single { AppDataRepository() }
    single { SignedInUserRepository() }
    single { SettingsRepository() }
}
