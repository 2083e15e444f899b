package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_dashboard.ui.viewmodel.AgendaViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments; each invoke builds a new AgendaViewModel.
 */
internal object AgendaViewModelDefinition : (Scope, a_2) -> AgendaViewModel {
    override fun invoke(scope: Scope, parameters: a_2): AgendaViewModel =
        AgendaViewModel()
}
