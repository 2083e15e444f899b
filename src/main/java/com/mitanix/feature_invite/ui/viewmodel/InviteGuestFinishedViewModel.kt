/*
 * Declares InviteGuestFinishedViewModel with nothing beyond BaseSwpFragmentViewModel's behaviour.
 */
package com.mitanix.feature_invite.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class InviteGuestFinishedViewModel : BaseSwpFragmentViewModel()
