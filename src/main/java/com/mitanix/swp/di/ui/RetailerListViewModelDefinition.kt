/*
 * Serves as Koin's factory for RetailerListViewModel. It implements the (Scope, ParametersHolder)
 * function type, so viewModelModule can register the object directly.
 */
package com.mitanix.swp.di.ui

import com.mitanix.feature_about.ui.viewmodel.RetailerListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new RetailerListViewModel.
 */
internal object RetailerListViewModelDefinition : (Scope, ParametersHolder) -> RetailerListViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RetailerListViewModel {
        return RetailerListViewModel()
    }
}
