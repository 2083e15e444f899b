package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import org.koin.core.scope.Scope

/**
 * Takes no arguments; each invoke builds a fresh EventListsViewModel.
 */
internal object EventListsViewModelDefinition : (Scope, a_2) -> EventListsViewModel {
    override fun invoke(scope: Scope, parameters: a_2): EventListsViewModel =
        EventListsViewModel()
}
