package com.mitanix.swp.di.ui

import com.mitanix.component_elevators.ui.viewmodel.ElevatorEditViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no parameters and reads nothing from the scope, so each resolution builds a new
 * ElevatorEditViewModel.
 */
internal object ViewModelModuleLambda48 : Lambda<ElevatorEditViewModel>(2), Function2<Scope, ParametersHolder, ElevatorEditViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ElevatorEditViewModel {
        return ElevatorEditViewModel()
    }
}
