/*
 * Koin's factory for SignInViewModel. The object is the definition function itself, so
 * viewModelModule passes it directly.
 */
package com.mitanix.swp.di.ui

import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new SignInViewModel.
 */
internal object SignInViewModelDefinition : (Scope, ParametersHolder) -> SignInViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SignInViewModel {
        return SignInViewModel()
    }
}
