/*
 * Creates a NeighbourListViewModel from the Bundle that the requester provides as its first
 * injection parameter.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_neighbours.ui.viewmodel.NeighbourListViewModel
import org.koin.core.scope.Scope

internal object NeighbourListViewModelDefinition : (Scope, ParametersHolder) -> NeighbourListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NeighbourListViewModel {
        // The Bundle reference is handed straight to the constructor.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return NeighbourListViewModel(arguments)
    }
}
