/*
 * A function object matching Koin's definition signature, for registering AccessCardViewModel
 * without an inline lambda.
 */
package com.mitanix.swp.di.ui

import com.mitanix.component_access.ui.viewmodel.AccessCardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new AccessCardViewModel.
 */
internal object AccessCardViewModelDefinition : (Scope, ParametersHolder) -> AccessCardViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AccessCardViewModel {
        return AccessCardViewModel()
    }
}
