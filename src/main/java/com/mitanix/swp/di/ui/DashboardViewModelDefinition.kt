/*
 * Definition function that yields a DashboardViewModel; it needs no parameters and builds a new
 * instance on every invocation.
 */
package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_dashboard.ui.viewmodel.DashboardViewModel
import org.koin.core.scope.Scope

internal object DashboardViewModelDefinition : (Scope, ParametersHolder) -> DashboardViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DashboardViewModel =
        DashboardViewModel()
}
