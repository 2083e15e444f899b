/*
 * Declares a view model that adds no members to BaseSwpFragmentViewModel.
 */
package com.mitanix.feature_profile.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class MyInvitationListViewModel : BaseSwpFragmentViewModel()
