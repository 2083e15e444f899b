package com.mitanix.swp.di.ui

import content.ContentViewModel
import navigation.AppNavigator
import navigation.NavigationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view model definitions of com.mitanix.swp.di.ui, as view models.
 */
val viewModelModule = module {
    viewModel { ContentViewModel() }
    single { NavigationViewModel() }
    single { AppNavigator() }
}
