/*
 * Provides a definition function that builds a new ParkingViewModel on every call without reading
 * injection parameters.
 */
package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder
import com.mitanix.component_parking.ui.viewmodel.ParkingViewModel
import org.koin.core.scope.Scope

internal object ParkingViewModelDefinition : (Scope, ParametersHolder) -> ParkingViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParkingViewModel =
        ParkingViewModel()
}
