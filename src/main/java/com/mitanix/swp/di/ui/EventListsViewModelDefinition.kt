/*
 * Definition function producing an EventListsViewModel; unlike the single-list definition it takes
 * no Bundle and builds a fresh instance each call.
 */
package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_event.ui.viewmodel.EventListsViewModel
import org.koin.core.scope.Scope

internal object EventListsViewModelDefinition : (Scope, ParametersHolder) -> EventListsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventListsViewModel =
        EventListsViewModel()
}
