package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_dashboard.ui.viewmodel.MainboardViewModel
import org.koin.core.scope.Scope

internal object MainboardViewModelDefinition : (Scope, a_2) -> MainboardViewModel {
    override fun invoke(scope: Scope, parameters: a_2): MainboardViewModel {
        // Index 0 and Bundle::class must match what callers pass for MainboardViewModel.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return MainboardViewModel(arguments)
    }
}
