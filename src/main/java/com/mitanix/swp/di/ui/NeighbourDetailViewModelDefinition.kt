/*
 * Builds a NeighbourDetailViewModel for the container, passing it the Bundle supplied as the first
 * parameter.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourDetailViewModel
import org.koin.core.scope.Scope

internal object NeighbourDetailViewModelDefinition : (Scope, ParametersHolder) -> NeighbourDetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NeighbourDetailViewModel {
        // Index 0 must hold the Bundle; passing parameters in a different order breaks this
        // lookup.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return NeighbourDetailViewModel(arguments)
    }
}
