/*
 * Fetches SignedInUserRepository from Koin only when invoked, with the stored qualifier and
 * optional parameter supplier.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.baseapp.data.repository.SignedInUserRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedSignedInUserRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * A KoinScopeComponent resolves from its own scope; any other component resolves from its Koin
     * instance's root scope.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            SignedInUserRepository::class, qualifier, parameters)
}
