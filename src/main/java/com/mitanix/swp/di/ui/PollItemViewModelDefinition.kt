/*
 * Creates a PollItemViewModel for the container from the Bundle passed as the first lookup
 * parameter.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel
import org.koin.core.scope.Scope

internal object PollItemViewModelDefinition : (Scope, ParametersHolder) -> PollItemViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PollItemViewModel {
        // A missing parameter at index 0 makes this lookup throw before the view model is created.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return PollItemViewModel(arguments)
    }
}
