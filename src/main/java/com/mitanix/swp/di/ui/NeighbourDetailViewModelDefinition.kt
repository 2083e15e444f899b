package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel
import org.koin.core.scope.Scope

internal object NeighbourDetailViewModelDefinition : (Scope, a_2) -> NeighbourDetailViewModel {
    override fun invoke(scope: Scope, parameters: a_2): NeighbourDetailViewModel {
        // NeighbourDetailViewModel needs the Bundle requested with index 0 and Bundle::class from
        // parameters.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return NeighbourDetailViewModel(arguments)
    }
}
