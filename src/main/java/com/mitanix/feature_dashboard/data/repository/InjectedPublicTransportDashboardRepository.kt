/*
 * Resolves PublicTransportDashboardRepository through Koin when invoked, keeping the calling
 * component, an optional qualifier and an optional parameter supplier until then.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_public_transport.data.repository.PublicTransportDashboardRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedPublicTransportDashboardRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Scoped components are served from their own scope and all other components from the root
     * scope; the caller receives Any?.
     */
    override fun invoke(): Any? =
            (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
                    PublicTransportDashboardRepository::class, qualifier, parameters)
}
