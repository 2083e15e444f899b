/*
 * Definition function that builds a ProfileViewModel, handing it the Bundle supplied first among
 * the injection parameters.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : (Scope, ParametersHolder) -> ProfileViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileViewModel {
        // Only the first parameter is consulted; any extra ones are ignored.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return ProfileViewModel(arguments)
    }
}
