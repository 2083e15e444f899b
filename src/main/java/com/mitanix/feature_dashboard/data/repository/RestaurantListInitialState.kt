/*
 * Returns a new Koin parameter holder containing the single value false, built afresh on each
 * invocation.
 */
package com.mitanix.feature_dashboard.data.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

private object RestaurantListInitialState : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(false)
}
