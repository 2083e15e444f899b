/*
 * Resolves MyReservationListRepository lazily through Koin from the component, qualifier and
 * parameter supplier held since construction.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_reservation.data.repository.MyReservationListRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedMyReservationListRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * The scope check runs on every invocation, so the component's scope or the root scope is read
     * at call time.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            MyReservationListRepository::class, qualifier, parameters)
}
