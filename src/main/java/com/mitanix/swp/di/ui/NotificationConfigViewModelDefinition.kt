package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel
import org.koin.core.scope.Scope

/**
 * Implements the (Scope, ParametersHolder) function type; each call yields a new NotificationConfigViewModel.
 */
internal object NotificationConfigViewModelDefinition : (Scope, ParametersHolder) -> NotificationConfigViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationConfigViewModel =
        NotificationConfigViewModel()
}
