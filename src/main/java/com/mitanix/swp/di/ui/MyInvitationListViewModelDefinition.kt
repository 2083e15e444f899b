package com.mitanix.swp.di.ui

import org.koin.core.parameter.ParametersHolder as a_2
import com.mitanix.feature_profile.ui.viewmodel.MyInvitationListViewModel
import org.koin.core.scope.Scope

/**
 * Function-typed definition for Koin; every invoke returns a new MyInvitationListViewModel
 * instance.
 */
internal object MyInvitationListViewModelDefinition : (Scope, a_2) -> MyInvitationListViewModel {
    override fun invoke(scope: Scope, parameters: a_2): MyInvitationListViewModel =
        MyInvitationListViewModel()
}
