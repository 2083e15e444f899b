/*
 * Holds a possibly null Bundle privately; adds nothing else to the base.
 */
package com.mitanix.feature_dashboard.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class MainboardViewModel(private val arguments: Bundle?) : BaseSwpFragmentViewModel()
