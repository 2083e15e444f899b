package com.mitanix.swp.di.ui

import com.mitanix.component_access.ui.viewmodel.AccessCardViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new AccessCardViewModel.
 */
internal object ViewModelModuleLambda63 : Lambda<AccessCardViewModel>(2), Function2<Scope, ParametersHolder, AccessCardViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccessCardViewModel {
        return AccessCardViewModel()
    }
}
