package com.mitanix.swp.di.ui

import org.koin.dsl.module

/**
 * The view model definitions of com.mitanix.swp.di.ui, as view models.
 */
val viewModelModule = module {
}
