/*
 * A Koin definition written as a function object, so a module can pass it where a definition
 * lambda would otherwise go.
 */
package com.mitanix.swp.di.ui

import com.mitanix.feature_about.ui.viewmodel.AboutAppViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new AboutAppViewModel.
 */
internal object AboutAppViewModelDefinition : (Scope, ParametersHolder) -> AboutAppViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AboutAppViewModel {
        return AboutAppViewModel()
    }
}
