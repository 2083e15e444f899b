/*
 * Resolves CanteenListDashboardRepository lazily through Koin. It has the same logic as the B
 * variant; only the qualifier and parameters each instance captures can tell them apart.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_canteen.data.repository.CanteenListDashboardRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedCanteenListDashboardRepositoryA(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * The scope is chosen on every call: the component's own scope if it is a KoinScopeComponent,
     * otherwise the root scope.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            CanteenListDashboardRepository::class, qualifier, parameters)
}
