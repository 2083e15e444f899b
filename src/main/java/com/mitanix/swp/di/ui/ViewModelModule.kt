/*
 * Collects the app's Koin definitions for screens. It registers view models built per owner
 * through the viewModel DSL, using either inline lambdas or the definition objects of this
 * package, plus two singletons for navigation. StartupInitializer loads this module together with
 * the data, network and repository modules, which lets definitions here resolve dependencies
 * declared there.
 */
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
    // Declared single, not viewModel, so every class that injects NavigationViewModel,
    // AppNavigator included, shares one event stream. With separate instances, a request posted by
    // AppNavigator would reach no other observer.
    single { NavigationViewModel() }
    single { AppNavigator() }
    // getOrNull makes the Bundle optional. Resolving GalleryViewModel with no parameters passes
    // null instead of failing, unlike the Bundle-taking definitions below that use elementAt.
    viewModel { GalleryViewModel(it.getOrNull<Bundle>()) }
    // Of the definitions shown, PrivacyPolicy, InviteGuest, MetricsDetail, GuideDetail and
    // RetailerDetail require a Bundle parameter; the others ignore their parameters.
    viewModel(definition = SignInViewModelDefinition)
    viewModel(definition = CodeVerificationViewModelDefinition)
    viewModel(definition = PrivacyPolicyViewModelDefinition)
    viewModel(definition = BuildingClarificationViewModelDefinition)
    viewModel(definition = ProfileViewModelDefinition)
    viewModel(definition = NotificationConfigViewModelDefinition)
    viewModel(definition = ParkingViewModelDefinition)
    viewModel(definition = InviteGuestViewModelDefinition)
    viewModel(definition = InviteGuestFinishedViewModelDefinition)
    viewModel(definition = AddGuestViewModelDefinition)
    viewModel(definition = MyInvitationListViewModelDefinition)
    viewModel(definition = PublicTransportViewModelDefinition)
    viewModel(definition = MetricsDetailViewModelDefinition)
    viewModel(definition = NeighbourListsViewModelDefinition)
    viewModel(definition = NeighbourListViewModelDefinition)
    viewModel(definition = NeighbourDetailViewModelDefinition)
    viewModel(definition = AboutViewModelDefinition)
    viewModel(definition = AboutAppViewModelDefinition)
    viewModel(definition = BuildingInfoViewModelDefinition)
    viewModel(definition = GuideDetailViewModelDefinition)
    viewModel(definition = GuideListViewModelDefinition)
    viewModel(definition = AmenitiesFilterViewModelDefinition)
    viewModel(definition = AmenitiesMapViewModelDefinition)
    viewModel(definition = RetailerListViewModelDefinition)
    viewModel(definition = RetailerDetailViewModelDefinition)
    viewModel(definition = ForumWidgetViewModelDefinition)
    viewModel(definition = EventListsViewModelDefinition)
    viewModel(definition = EventListViewModelDefinition)
    viewModel(definition = EventDetailViewModelDefinition)
    viewModel(definition = PollItemViewModelDefinition)
    viewModel(definition = ContentBlockDetailViewModelDefinition)
    viewModel(definition = DashboardViewModelDefinition)
    viewModel(definition = MainboardViewModelDefinition)
    viewModel(definition = AgendaViewModelDefinition)
    viewModel(definition = AboutMainboardViewModelDefinition)
    viewModel(definition = CanteenItemViewModelDefinition)
    viewModel(definition = MenuViewModelDefinition)
    viewModel(definition = AccessViewModelDefinition)
    viewModel(definition = AccessCardViewModelDefinition)
    viewModel(definition = ElevatorListViewModelDefinition)
    viewModel(definition = ElevatorEditViewModelDefinition)
    // get() resolves OfflineScreenViewModel's constructor argument from whichever loaded module
    // declares that type, and resolution fails if none does.
    viewModel { OfflineScreenViewModel(get()) }
}
