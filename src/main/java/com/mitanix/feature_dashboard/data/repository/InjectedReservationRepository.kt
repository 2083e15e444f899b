/*
 * Wraps a lazy Koin lookup of ReservationRepository built from the component, qualifier and
 * parameter supplier passed at construction.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_reservation.data.repository.ReservationRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedReservationRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * Uses the component's scope when it implements KoinScopeComponent, otherwise the root scope,
     * deciding anew each call.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            ReservationRepository::class, qualifier, parameters)
}
