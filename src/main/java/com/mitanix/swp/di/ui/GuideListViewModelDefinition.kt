/*
 * Serves as Koin's factory for GuideListViewModel. It implements the (Scope, ParametersHolder)
 * function type, so viewModelModule can register the object directly.
 */
package com.mitanix.swp.di.ui

import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new GuideListViewModel.
 */
internal object GuideListViewModelDefinition : (Scope, ParametersHolder) -> GuideListViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): GuideListViewModel {
        return GuideListViewModel()
    }
}
