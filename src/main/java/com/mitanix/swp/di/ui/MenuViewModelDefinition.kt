package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.swp.ui.viewmodel.MenuViewModel
import org.koin.core.scope.Scope

/**
 * Function-typed definition; each invoke returns a new MenuViewModel instance.
 */
internal object MenuViewModelDefinition : (Scope, a_2) -> MenuViewModel {
    override fun invoke(scope: Scope, parameters: a_2): MenuViewModel =
        MenuViewModel()
}
