package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListViewModel
import org.koin.core.scope.Scope

internal object NeighbourListViewModelDefinition : (Scope, a_2) -> NeighbourListViewModel {
    override fun invoke(scope: Scope, parameters: a_2): NeighbourListViewModel {
        // Index 0 and Bundle::class here must match the arguments callers pass for
        // NeighbourListViewModel.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return NeighbourListViewModel(arguments)
    }
}
