package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.component_parking.ui.viewmodel.ParkingViewModel
import org.koin.core.scope.Scope

/**
 * Signature is fixed by the function type; each call returns a new ParkingViewModel.
 */
internal object ParkingViewModelDefinition : (Scope, a_2) -> ParkingViewModel {
    override fun invoke(scope: Scope, parameters: a_2): ParkingViewModel =
        ParkingViewModel()
}
