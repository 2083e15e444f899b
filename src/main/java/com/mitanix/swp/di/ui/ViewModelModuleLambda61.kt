package com.mitanix.swp.di.ui

import com.mitanix.feature_invite.ui.viewmodel.InviteGuestFinishedViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no parameters and reads nothing from the scope, so each resolution constructs a new
 * InviteGuestFinishedViewModel instance.
 */
internal object ViewModelModuleLambda61 : Lambda<InviteGuestFinishedViewModel>(2), Function2<Scope, ParametersHolder, InviteGuestFinishedViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): InviteGuestFinishedViewModel {
        return InviteGuestFinishedViewModel()
    }
}
