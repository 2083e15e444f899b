/*
 * Creates PrivacyPolicyViewModel for Koin from a Bundle that the resolving screen supplies. The
 * object is the definition function itself, and viewModelModule registers it as a view model, so
 * each owner gets its own instance.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import com.mitanix.feature_auth.ui.viewmodel.PrivacyPolicyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrivacyPolicyViewModelDefinition : (Scope, ParametersHolder) -> PrivacyPolicyViewModel {
    override fun invoke(
        scope: Scope,
        arguments: ParametersHolder
    ): PrivacyPolicyViewModel {
        // Requires a Bundle at parameter index 0. Resolving without one, or with another type
        // there, fails before construction.
        val args = arguments.elementAt<Bundle>(0, Bundle::class)
        return PrivacyPolicyViewModel(args)
    }
}
