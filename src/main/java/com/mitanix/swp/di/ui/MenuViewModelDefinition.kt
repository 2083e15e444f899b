/*
 * Definition function that returns a new MenuViewModel on each call, taking nothing from the
 * injection parameters.
 */
package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder
import com.mitanix.swp.ui.viewmodel.MenuViewModel
import org.koin.core.scope.Scope

internal object MenuViewModelDefinition : (Scope, ParametersHolder) -> MenuViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MenuViewModel =
        MenuViewModel()
}
