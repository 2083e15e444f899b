package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel
import org.koin.core.scope.Scope

internal object EventDetailViewModelDefinition : (Scope, a_2) -> EventDetailViewModel {
    override fun invoke(scope: Scope, parameters: a_2): EventDetailViewModel {
        // EventDetailViewModel is built from the Bundle requested with index 0 and Bundle::class.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return EventDetailViewModel(arguments)
    }
}
