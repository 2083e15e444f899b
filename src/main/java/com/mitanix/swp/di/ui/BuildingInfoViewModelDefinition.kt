/*
 * Koin definition function that builds a BuildingInfoViewModel without reading the scope or
 * parameters it receives.
 */
package com.mitanix.swp.di.ui

import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BuildingInfoViewModelDefinition : (Scope, ParametersHolder) -> BuildingInfoViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BuildingInfoViewModel {
        // Each call makes a new instance; nothing is cached here.
        return BuildingInfoViewModel()
    }
}
