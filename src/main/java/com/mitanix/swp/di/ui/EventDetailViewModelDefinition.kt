/*
 * Builds an EventDetailViewModel for the container from the Bundle supplied as the first
 * parameter.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_event.ui.viewmodel.EventDetailViewModel
import org.koin.core.scope.Scope

internal object EventDetailViewModelDefinition : (Scope, ParametersHolder) -> EventDetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventDetailViewModel {
        // Only index 0 is read, so any further parameters the caller passes are ignored.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return EventDetailViewModel(arguments)
    }
}
