package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.component_poll.ui.viewmodel.PollItemViewModel
import org.koin.core.scope.Scope

internal object PollItemViewModelDefinition : (Scope, a_2) -> PollItemViewModel {
    override fun invoke(scope: Scope, parameters: a_2): PollItemViewModel {
        // Index 0 and Bundle::class here must agree with the arguments callers supply.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return PollItemViewModel(arguments)
    }
}
