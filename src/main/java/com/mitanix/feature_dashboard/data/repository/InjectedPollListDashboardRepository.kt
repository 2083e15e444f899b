/*
 * Defers fetching PollListDashboardRepository from Koin until invoked, with a stored qualifier and
 * an optional parameter supplier.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_poll.data.repository.PollListDashboardRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedPollListDashboardRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * On each call the scope is the component's own if it is a KoinScopeComponent, otherwise the
     * root scope.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            PollListDashboardRepository::class, qualifier, parameters)
}
