/*
 * Registers WorkManagerDefinition as a singleton in the Koin module it receives.
 */
package com.mitanix.swp.di.data

import org.koin.core.module.Module

object WorkManagerModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single(definition = WorkManagerDefinition)
    }
}
