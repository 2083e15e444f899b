/*
 * Implements Koin's definition function type as an object, for registering AddGuestViewModel
 * without writing a lambda.
 */
package com.mitanix.swp.di.ui

import com.mitanix.feature_invite.ui.viewmodel.AddGuestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new AddGuestViewModel.
 */
internal object AddGuestViewModelDefinition : (Scope, ParametersHolder) -> AddGuestViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddGuestViewModel {
        return AddGuestViewModel()
    }
}
