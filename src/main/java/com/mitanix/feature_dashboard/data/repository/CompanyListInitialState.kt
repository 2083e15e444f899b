/*
 * Builds a new Koin parameter holder holding 0 then true, each time it is invoked.
 */
package com.mitanix.feature_dashboard.data.repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

private object CompanyListInitialState : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(
        0, true
    )
}
