package com.mitanix.swp.di.ui

import com.mitanix.feature_auth.ui.viewmodel.SignInViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new SignInViewModel.
 */
internal object ViewModelModuleLambda6 : Lambda<SignInViewModel>(2), Function2<Scope, ParametersHolder, SignInViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SignInViewModel {
        return SignInViewModel()
    }
}
