package com.mitanix.swp.di.ui

import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new BuildingInfoViewModel.
 */
internal object ViewModelModuleLambda52 : Lambda<BuildingInfoViewModel>(2), Function2<Scope, ParametersHolder, BuildingInfoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BuildingInfoViewModel {
        return BuildingInfoViewModel()
    }
}
