/*
 * viewModelModule registers this object as the factory for InviteGuestFinishedViewModel. It
 * implements the function type Koin expects of a definition, so no lambda has to wrap it.
 */
package com.mitanix.swp.di.ui

import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no parameters and reads nothing from the scope, so each resolution constructs a new
 * InviteGuestFinishedViewModel instance.
 */
internal object InviteGuestFinishedViewModelDefinition : (Scope, ParametersHolder) -> InviteGuestFinishedViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): InviteGuestFinishedViewModel {
        return InviteGuestFinishedViewModel()
    }
}
