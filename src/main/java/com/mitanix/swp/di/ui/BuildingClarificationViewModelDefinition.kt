package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_auth.ui.viewmodel.BuildingClarificationViewModel
import org.koin.core.scope.Scope

internal object BuildingClarificationViewModelDefinition : (Scope, a_2) -> BuildingClarificationViewModel {
    override fun invoke(scope: Scope, parameters: a_2): BuildingClarificationViewModel {
        // The Bundle is requested with index 0 and Bundle::class; callers must supply matching
        // arguments.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return BuildingClarificationViewModel(arguments)
    }
}
