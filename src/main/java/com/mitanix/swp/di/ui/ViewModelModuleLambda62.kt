package com.mitanix.swp.di.ui

import com.mitanix.feature_access.ui.viewmodel.AccessViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new AccessViewModel.
 */
internal object ViewModelModuleLambda62 : Lambda<AccessViewModel>(2), Function2<Scope, ParametersHolder, AccessViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccessViewModel {
        return AccessViewModel()
    }
}
