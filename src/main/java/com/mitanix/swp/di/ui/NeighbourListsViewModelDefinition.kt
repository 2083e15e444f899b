/*
 * Definition function for NeighbourListsViewModel; it reads no parameters, unlike the list and
 * detail definitions, and returns a new instance per call.
 */
package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListsViewModel
import org.koin.core.scope.Scope

internal object NeighbourListsViewModelDefinition : (Scope, ParametersHolder) -> NeighbourListsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NeighbourListsViewModel =
        NeighbourListsViewModel()
}
