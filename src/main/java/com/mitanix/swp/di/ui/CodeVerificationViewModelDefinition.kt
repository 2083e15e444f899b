/*
 * Lets the dependency container create a CodeVerificationViewModel, passing along the Bundle given
 * as the first parameter at lookup time.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_auth.ui.viewmodel.CodeVerificationViewModel
import org.koin.core.scope.Scope

internal object CodeVerificationViewModelDefinition : (Scope, ParametersHolder) -> CodeVerificationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CodeVerificationViewModel {
        // Parameters are fetched by position, so their order matters and a Bundle must come first.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return CodeVerificationViewModel(arguments)
    }
}
