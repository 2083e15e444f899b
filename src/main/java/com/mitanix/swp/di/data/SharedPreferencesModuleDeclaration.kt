/*
 * Registers the plain and encrypted SharedPreferences definitions as singletons, so each is built
 * once and then reused.
 */
package com.mitanix.swp.di.data

import org.koin.core.module.Module

object SharedPreferencesModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single(definition = SharedPreferencesDefinition)
        module.single(definition = EncryptedSharedPreferencesDefinition)
    }
}
