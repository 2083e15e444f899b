/*
 * Holds its nullable Bundle in a private field; otherwise identical to the base.
 */
package com.mitanix.feature_metrics.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class MetricsDetailViewModel(private val arguments: Bundle?) : BaseSwpFragmentViewModel()
