package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListsViewModel
import org.koin.core.scope.Scope

/**
 * Every invoke creates a separate NeighbourListsViewModel; none is cached or shared here.
 */
internal object NeighbourListsViewModelDefinition : (Scope, a_2) -> NeighbourListsViewModel {
    override fun invoke(scope: Scope, parameters: a_2): NeighbourListsViewModel =
        NeighbourListsViewModel()
}
