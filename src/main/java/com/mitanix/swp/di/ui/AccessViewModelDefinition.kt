/*
 * Matches the signature Koin expects of a definition, so a module can register AccessViewModel
 * with it directly.
 */
package com.mitanix.swp.di.ui

import com.mitanix.feature_access.ui.viewmodel.AccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new AccessViewModel.
 */
internal object AccessViewModelDefinition : (Scope, ParametersHolder) -> AccessViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AccessViewModel {
        return AccessViewModel()
    }
}
