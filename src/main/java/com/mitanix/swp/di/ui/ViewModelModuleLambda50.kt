package com.mitanix.swp.di.ui

import com.mitanix.feature_about.ui.viewmodel.AboutViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new AboutViewModel.
 */
internal object ViewModelModuleLambda50 : Lambda<AboutViewModel>(2), Function2<Scope, ParametersHolder, AboutViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AboutViewModel {
        return AboutViewModel()
    }
}
