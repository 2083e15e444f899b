package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_dashboard.ui.viewmodel.CanteenItemViewModel
import org.koin.core.scope.Scope

internal object CanteenItemViewModelDefinition : (Scope, a_2) -> CanteenItemViewModel {
    override fun invoke(scope: Scope, parameters: a_2): CanteenItemViewModel {
        // CanteenItemViewModel receives the Bundle requested from parameters with index 0 and
        // Bundle::class.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return CanteenItemViewModel(arguments)
    }
}
