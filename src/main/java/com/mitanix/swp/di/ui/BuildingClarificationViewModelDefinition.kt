/*
 * Creates a BuildingClarificationViewModel for the container, handing it the Bundle the caller
 * supplied as its first parameter.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_auth.ui.viewmodel.BuildingClarificationViewModel
import org.koin.core.scope.Scope

internal object BuildingClarificationViewModelDefinition : (Scope, ParametersHolder) -> BuildingClarificationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BuildingClarificationViewModel {
        // The caller must place a Bundle at index 0 of the parameters; with no parameters this
        // lookup throws.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return BuildingClarificationViewModel(arguments)
    }
}
