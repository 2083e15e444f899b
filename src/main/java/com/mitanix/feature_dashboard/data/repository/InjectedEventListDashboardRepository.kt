/*
 * Holds what Koin needs to fetch EventListDashboardRepository later: the calling component, an
 * optional qualifier and an optional parameter supplier.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_event.data.repository.EventListDashboardRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedEventListDashboardRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * The source scope is picked per call, the component's own for a KoinScopeComponent and the
     * root scope otherwise.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            EventListDashboardRepository::class, qualifier, parameters)
}
