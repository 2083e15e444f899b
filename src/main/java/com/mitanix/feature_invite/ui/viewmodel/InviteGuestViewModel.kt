/*
 * Keeps the nullable Bundle it receives privately; adds no other members.
 */
package com.mitanix.feature_invite.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class InviteGuestViewModel(private val arguments: Bundle?) : BaseSwpFragmentViewModel()
