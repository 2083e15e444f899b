/*
 * Defers resolution of GuidesDashboardRepository through Koin until invoked, keeping the
 * component, qualifier and parameter supplier it was built with.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_about.data.repository.GuidesDashboardRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedGuidesDashboardRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Scoped components use their own scope; every other KoinComponent falls back to the root
     * scope registry entry.
     */
    override fun invoke(): Any? =
            (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
                    GuidesDashboardRepository::class, qualifier, parameters)
}
