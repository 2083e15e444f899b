/*
 * Supplies WhatNowDashboardRepository from Koin on demand, from the component, optional qualifier
 * and optional parameter supplier captured at construction.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_what_now.data.repository.WhatNowDashboardRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedWhatNowDashboardRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Scoped components look up through their own scope, others through the root scope; the result
     * comes back as Any?.
     */
    override fun invoke(): Any? =
            (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
                    WhatNowDashboardRepository::class, qualifier, parameters)
}
