package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.component_public_transport.ui.viewmodel.PublicTransportViewModel
import org.koin.core.scope.Scope

/**
 * Implements the (Scope, a_2) function type; each call yields a new PublicTransportViewModel.
 */
internal object PublicTransportViewModelDefinition : (Scope, a_2) -> PublicTransportViewModel {
    override fun invoke(scope: Scope, parameters: a_2): PublicTransportViewModel =
        PublicTransportViewModel()
}
