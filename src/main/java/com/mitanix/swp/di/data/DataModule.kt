package com.mitanix.swp.di.data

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
    factory { (dashboardType: DashboardType, contentBlockId: Long) -> ContentBlockRepository(dashboardType, contentBlockId) }
}
