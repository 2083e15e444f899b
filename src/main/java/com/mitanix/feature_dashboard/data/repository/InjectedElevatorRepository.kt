/*
 * Wraps a deferred Koin lookup of ElevatorRepository so nothing resolves until invoke runs, using
 * the stored qualifier and parameter supplier.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_elevators.data.repository.ElevatorRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedElevatorRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * The lookup reads the component's scope when it implements KoinScopeComponent; plain
     * components use the root scope.
     */
    override fun invoke(): Any? =
            (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
                    ElevatorRepository::class, qualifier, parameters)
}
