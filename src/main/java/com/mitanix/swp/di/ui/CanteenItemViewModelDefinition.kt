/*
 * Definition function that builds a CanteenItemViewModel from a Bundle passed in as the first
 * injection parameter.
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_dashboard.ui.viewmodel.CanteenItemViewModel
import org.koin.core.scope.Scope

internal object CanteenItemViewModelDefinition : (Scope, ParametersHolder) -> CanteenItemViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CanteenItemViewModel {
        // The Bundle is passed straight to the constructor without being inspected here.
        val arguments = parameters.elementAt<Bundle>(0, Bundle::class)
        return CanteenItemViewModel(arguments)
    }
}
