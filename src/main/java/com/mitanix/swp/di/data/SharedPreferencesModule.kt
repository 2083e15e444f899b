/*
 * Koin module whose contents come from SharedPreferencesModuleDeclaration, covering the plain and
 * encrypted preference stores.
 */
package com.mitanix.swp.di.data

import org.koin.dsl.module

val sharedPreferencesModule = module(moduleDeclaration = SharedPreferencesModuleDeclaration)
