/*
 * A Koin definition that builds AmenitiesMapViewModel from the Bundle passed as the first lookup
 * parameter, forwarding it unchanged. The scope argument is never read, so nothing else is
 * injected.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import com.mitanix.feature_about.ui.viewmodel.AmenitiesMapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AmenitiesMapViewModelDefinition : (Scope, ParametersHolder) -> AmenitiesMapViewModel {
    override fun invoke(scope: Scope, arguments: ParametersHolder): AmenitiesMapViewModel {
        // The first parameter must be a Bundle. Any other type, or none at all, makes resolution
        // fail.
        val args = arguments.elementAt<Bundle>(0, Bundle::class)
        return AmenitiesMapViewModel(args)
    }
}
