/*
 * Subclass of BaseSwpFragmentViewModel that takes a non-null Bundle of arguments and holds it
 * privately.
 */
package com.mitanix.feature_auth.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class BuildingClarificationViewModel(private val arguments: Bundle) : BaseSwpFragmentViewModel()
