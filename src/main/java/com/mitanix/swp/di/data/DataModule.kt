/*
 * Registers data-layer classes with Koin. single entries are built once and then shared; factory
 * entries are built anew on every lookup. GuideDetailRepository and ContentBlockRepository take
 * their identifiers as lookup parameters, so a caller gets a separate repository for each
 * identifier it passes.
 */
package com.mitanix.swp.di.data

import com.mitanix.component_about.data.repository.BuildingInfoDetailRepository
import com.mitanix.component_about.data.repository.GuideDetailRepository
import com.mitanix.component_about.data.repository.GuidesDashboardRepository
import com.mitanix.component_about.data.repository.GuidesRepository
import com.mitanix.component_about.data.repository.PlacesRepository
import com.mitanix.baseapp.domain.entity.DashboardType
import com.mitanix.feature_dashboard.data.repository.ContentBlockRepository
import org.koin.dsl.module

/**
 * The repositories and data sources of com.mitanix.swp.di.data.
 */
val dataModule = module {
    single(definition = AuthRepositoryDefinition)
    factory(definition = PrivacyPolicyRepositoryDefinition)
    single(definition = NotificationConfigRepositoryDefinition)
    factory(definition = ElevatorPreCallRepositoryDefinition)
    factory(definition = ParkingRepositoryDefinition)
    factory(definition = AboutDataSourceDefinition)
    factory(definition = AboutRepositoryDefinition)
    factory(definition = ContactsRepositoryDefinition)
    single { BuildingInfoDetailRepository() }
    single { GuidesRepository() }
    // The caller must pass the id via parametersOf(guideId); a missing or non-Long parameter fails
    // resolution.
    factory { (guideId: Long) -> GuideDetailRepository(guideId) }
    single { PlacesRepository() }
    single { GuidesDashboardRepository() }
    // Parameters are read by position: parametersOf(dashboardType, contentBlockId). A swapped
    // order fails on the type cast. Each lookup makes a new repository, so LiveData state is not
    // shared between lookups.
    factory { (dashboardType: DashboardType, contentBlockId: Long) -> ContentBlockRepository(dashboardType, contentBlockId) }
}
