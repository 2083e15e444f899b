/*
 * Takes a non-null arguments Bundle and stores it as a private property.
 */
package com.mitanix.feature_auth.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class PrivacyPolicyViewModel(private val arguments: Bundle) : BaseSwpFragmentViewModel()
