/*
 * Declares a view model on BaseSwpFragmentViewModel that only keeps, privately, the Bundle it is
 * built with.
 */
package com.mitanix.feature_profile.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class ProfileViewModel(private val arguments: Bundle) : BaseSwpFragmentViewModel()
