/*
 * Serves as a Koin definition in object form, usable wherever a module expects a definition
 * lambda.
 */
package com.mitanix.swp.di.ui

import com.mitanix.feature_about.ui.viewmodel.AboutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new AboutViewModel.
 */
internal object AboutViewModelDefinition : (Scope, ParametersHolder) -> AboutViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AboutViewModel {
        return AboutViewModel()
    }
}
