package com.mitanix.swp.di.ui

import com.mitanix.baseapp.ui.viewmodel.OfflineScreenViewModel
import android.os.Bundle
import com.mitanix.component_gallery.ui.viewmodel.GalleryViewModel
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
    viewModel { GalleryViewModel(it.getOrNull<Bundle>()) }
    viewModel(definition = ViewModelModuleLambda6)
    viewModel(definition = CodeVerificationViewModelDefinition)
    viewModel(definition = ViewModelModuleLambda5)
    viewModel(definition = BuildingClarificationViewModelDefinition)
    viewModel(definition = ProfileViewModelDefinition)
    viewModel(definition = NotificationConfigViewModelDefinition)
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
    viewModel(definition = ViewModelModuleLambda50)
    viewModel(definition = ViewModelModuleLambda51)
    viewModel(definition = ViewModelModuleLambda52)
    viewModel(definition = ViewModelModuleLambda53)
    viewModel(definition = ViewModelModuleLambda54)
    viewModel(definition = ViewModelModuleLambda55)
    viewModel(definition = ViewModelModuleLambda56)
    viewModel(definition = ViewModelModuleLambda57)
    viewModel(definition = ViewModelModuleLambda58)
    viewModel(definition = ViewModelModuleLambda46)
    viewModel(definition = EventListsViewModelDefinition)
    viewModel(definition = EventListViewModelDefinition)
    viewModel(definition = EventDetailViewModelDefinition)
    viewModel(definition = PollItemViewModelDefinition)
    viewModel(definition = ViewModelModuleLambda49)
    viewModel(definition = DashboardViewModelDefinition)
    viewModel(definition = MainboardViewModelDefinition)
    viewModel(definition = AgendaViewModelDefinition)
    viewModel(definition = AboutMainboardViewModelDefinition)
    viewModel(definition = CanteenItemViewModelDefinition)
    viewModel(definition = MenuViewModelDefinition)
    viewModel(definition = ViewModelModuleLambda62)
    viewModel(definition = ViewModelModuleLambda63)
    viewModel(definition = ViewModelModuleLambda47)
    viewModel(definition = ViewModelModuleLambda48)
    viewModel { OfflineScreenViewModel(get()) }
}
