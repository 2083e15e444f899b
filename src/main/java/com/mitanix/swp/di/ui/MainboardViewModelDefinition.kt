/*
 * Supplies the container with a MainboardViewModel built from the Bundle given as the first lookup
 * parameter.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_dashboard.ui.viewmodel.MainboardViewModel
import org.koin.core.scope.Scope

internal object MainboardViewModelDefinition : (Scope, ParametersHolder) -> MainboardViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainboardViewModel {
        // Parameters are positional, so the Bundle must sit at index 0.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return MainboardViewModel(arguments)
    }
}
