/*
 * Supplies Koin with the factory for ElevatorEditViewModel. The object is itself the (Scope,
 * ParametersHolder) function, so viewModelModule passes it straight in as a view model definition.
 */
package com.mitanix.swp.di.ui

import com.mitanix.component_elevators.ui.viewmodel.ElevatorEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no parameters and reads nothing from the scope, so each resolution builds a new
 * ElevatorEditViewModel.
 */
internal object ElevatorEditViewModelDefinition : (Scope, ParametersHolder) -> ElevatorEditViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ElevatorEditViewModel {
        return ElevatorEditViewModel()
    }
}
