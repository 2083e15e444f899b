/*
 * Fetches MetricsListDashboardRepository from Koin only when invoked, passing along the captured
 * qualifier and optional parameter supplier.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_metrics.data.repository.MetricsListDashboardRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedMetricsListDashboardRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * A KoinScopeComponent is asked through its own scope; other components go through the root
     * scope of their Koin instance.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            MetricsListDashboardRepository::class, qualifier, parameters)
}
