/*
 * Captures a Koin component, an optional qualifier and an optional parameter supplier, and looks
 * up the AppDataRepository only when invoked.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.baseapp.data.repository.AppDataRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedAppDataRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * A KoinScopeComponent resolves from its own scope and any other component from the root
     * scope; the result is returned as Any?.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            AppDataRepository::class, qualifier, parameters)
}
