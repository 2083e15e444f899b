/*
 * A view model with no members beyond the behaviour inherited from BaseSwpFragmentViewModel.
 */
package com.mitanix.feature_auth.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class SignInViewModel : BaseSwpFragmentViewModel()
