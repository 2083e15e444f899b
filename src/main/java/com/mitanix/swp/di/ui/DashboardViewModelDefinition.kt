package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_dashboard.ui.viewmodel.DashboardViewModel
import org.koin.core.scope.Scope

/**
 * Each invoke returns a new DashboardViewModel; nothing here caches or shares it.
 */
internal object DashboardViewModelDefinition : (Scope, a_2) -> DashboardViewModel {
    override fun invoke(scope: Scope, parameters: a_2): DashboardViewModel =
        DashboardViewModel()
}
