/*
 * Obtains NeighboursCompaniesListRepository from Koin on demand; the component, optional qualifier
 * and optional parameter supplier are fixed when the wrapper is created.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_neighbours.data.repository.NeighboursCompaniesListRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedNeighboursCompaniesListRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * A component implementing KoinScopeComponent resolves from its own scope; others use the root
     * scope. The value is returned untyped.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            NeighboursCompaniesListRepository::class, qualifier, parameters)
}
