package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder
import com.mitanix.component_public_transport.ui.viewmodel.PublicTransportViewModel
import org.koin.core.scope.Scope

/**
 * Implements the (Scope, ParametersHolder) function type; each call yields a new PublicTransportViewModel.
 */
internal object PublicTransportViewModelDefinition : (Scope, ParametersHolder) -> PublicTransportViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PublicTransportViewModel =
        PublicTransportViewModel()
}
