/*
 * Creates an EventListViewModel, forwarding the Bundle that the requester passes as its first
 * injection parameter.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_event.ui.viewmodel.EventListViewModel
import org.koin.core.scope.Scope

internal object EventListViewModelDefinition : (Scope, ParametersHolder) -> EventListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventListViewModel {
        // Without a parameter at index 0 this lookup throws, so callers must supply the Bundle.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return EventListViewModel(arguments)
    }
}
