/*
 * Supplies GuidesRepository from Koin on demand, using the component, qualifier and parameter
 * supplier stored at construction.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_about.data.repository.GuidesRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedGuidesRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Picks the lookup scope each call: the component's own for a KoinScopeComponent, the root
     * scope for any other component.
     */
    override fun invoke(): Any? =
            (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
                    GuidesRepository::class, qualifier, parameters)
}
