/*
 * Provides the definition function the dependency container calls to create an AgendaViewModel.
 */
package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_dashboard.ui.viewmodel.AgendaViewModel
import org.koin.core.scope.Scope

internal object AgendaViewModelDefinition : (Scope, ParametersHolder) -> AgendaViewModel {
    /**
     * A new instance is returned on every call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AgendaViewModel =
        AgendaViewModel()
}
