package com.mitanix.swp.di.ui

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view model definitions of com.mitanix.swp.di.ui, as view models.
 */
val viewModelModule = module {
    viewModel(definition = ParkingViewModelDefinition)
    viewModel(definition = ViewModelModuleLambda59)
    viewModel(definition = ViewModelModuleLambda61)
    viewModel(definition = ViewModelModuleLambda60)
    viewModel(definition = MyInvitationListViewModelDefinition)
    viewModel(definition = PublicTransportViewModelDefinition)
    viewModel(definition = ViewModelModuleLambda64)
    viewModel(definition = NeighbourListsViewModelDefinition)
    viewModel(definition = NeighbourListViewModelDefinition)
    viewModel(definition = NeighbourDetailViewModelDefinition)
}
