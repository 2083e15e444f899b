/*
 * Koin module whose contents come from WorkManagerModuleDeclaration, making WorkManager available
 * for injection.
 */
package com.mitanix.swp.di.data

import org.koin.dsl.module

val workManagerModule = module(moduleDeclaration = WorkManagerModuleDeclaration)
