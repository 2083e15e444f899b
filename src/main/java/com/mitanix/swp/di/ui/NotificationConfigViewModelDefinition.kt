package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_profile.ui.viewmodel.NotificationConfigViewModel
import org.koin.core.scope.Scope

/**
 * Implements the (Scope, a_2) function type; each call yields a new NotificationConfigViewModel.
 */
internal object NotificationConfigViewModelDefinition : (Scope, a_2) -> NotificationConfigViewModel {
    override fun invoke(scope: Scope, parameters: a_2): NotificationConfigViewModel =
        NotificationConfigViewModel()
}
