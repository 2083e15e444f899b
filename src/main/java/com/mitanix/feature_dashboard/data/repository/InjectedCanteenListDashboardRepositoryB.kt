/*
 * Looks up CanteenListDashboardRepository through Koin, with logic identical to the A variant,
 * from the qualifier and parameter supplier captured at construction.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_canteen.data.repository.CanteenListDashboardRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedCanteenListDashboardRepositoryB(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Each call checks whether the component is a KoinScopeComponent; if not, the lookup goes to
     * the Koin root scope.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            CanteenListDashboardRepository::class, qualifier, parameters)
}
