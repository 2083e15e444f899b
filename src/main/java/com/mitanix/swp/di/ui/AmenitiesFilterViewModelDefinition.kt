/*
 * An object implementing Koin's definition function type, so a module can register
 * AmenitiesFilterViewModel by passing this instead of a lambda.
 */
package com.mitanix.swp.di.ui

import com.mitanix.feature_about.ui.viewmodel.AmenitiesFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no parameters and reads nothing from the scope, so each resolution builds a new
 * AmenitiesFilterViewModel.
 */
internal object AmenitiesFilterViewModelDefinition : (Scope, ParametersHolder) -> AmenitiesFilterViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AmenitiesFilterViewModel {
        return AmenitiesFilterViewModel()
    }
}
