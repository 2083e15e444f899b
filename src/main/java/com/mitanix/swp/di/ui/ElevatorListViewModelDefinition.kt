/*
 * Supplies Koin with the factory for ElevatorListViewModel. The object is itself the (Scope,
 * ParametersHolder) function, so viewModelModule registers it as a view model definition with no
 * wrapping lambda.
 */
package com.mitanix.swp.di.ui

import com.mitanix.component_elevators.ui.viewmodel.ElevatorListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no parameters and reads nothing from the scope, so each resolution builds a new
 * ElevatorListViewModel.
 */
internal object ElevatorListViewModelDefinition : (Scope, ParametersHolder) -> ElevatorListViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ElevatorListViewModel {
        return ElevatorListViewModel()
    }
}
