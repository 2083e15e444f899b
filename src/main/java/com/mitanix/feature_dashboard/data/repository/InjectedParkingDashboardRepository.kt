/*
 * Looks up ParkingDashboardRepository through Koin only when invoked, using the captured
 * component, qualifier and parameter supplier.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_parking.data.repository.ParkingDashboardRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedParkingDashboardRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Chooses between the component's own scope, when it is a KoinScopeComponent, and the Koin
     * root scope for any other component.
     */
    override fun invoke(): Any? =
            (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
                    ParkingDashboardRepository::class, qualifier, parameters)
}
