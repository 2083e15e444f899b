package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_event.ui.viewmodel.EventListViewModel
import org.koin.core.scope.Scope

internal object EventListViewModelDefinition : (Scope, a_2) -> EventListViewModel {
    override fun invoke(scope: Scope, parameters: a_2): EventListViewModel {
        // The index 0 and Bundle::class passed here must match what callers supply.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return EventListViewModel(arguments)
    }
}
