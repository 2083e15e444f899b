package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_profile.ui.viewmodel.ProfileViewModel
import org.koin.core.scope.Scope

internal object ProfileViewModelDefinition : (Scope, a_2) -> ProfileViewModel {
    override fun invoke(scope: Scope, parameters: a_2): ProfileViewModel {
        // ProfileViewModel gets the Bundle requested from parameters with index 0 as
        // Bundle::class.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return ProfileViewModel(arguments)
    }
}
