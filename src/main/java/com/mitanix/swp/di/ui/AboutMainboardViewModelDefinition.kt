/*
 * Acts as a Koin-style definition function that builds an AboutMainboardViewModel for the
 * dependency container.
 */
package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_dashboard.ui.viewmodel.AboutMainboardViewModel
import org.koin.core.scope.Scope

internal object AboutMainboardViewModelDefinition : (Scope, ParametersHolder) -> AboutMainboardViewModel {
    /**
     * Each call constructs a new instance with the no-argument constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AboutMainboardViewModel =
        AboutMainboardViewModel()
}
