/*
 * Lets the dependency container build a MyInvitationListViewModel; no parameters are needed and
 * every call creates a separate instance.
 */
package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder
import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel
import org.koin.core.scope.Scope

internal object MyInvitationListViewModelDefinition : (Scope, ParametersHolder) -> MyInvitationListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyInvitationListViewModel =
        MyInvitationListViewModel()
}
