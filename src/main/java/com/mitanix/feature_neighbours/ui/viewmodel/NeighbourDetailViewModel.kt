/*
 * Stores a possibly null Bundle privately and inherits all behaviour from
 * BaseSwpFragmentViewModel.
 */
package com.mitanix.feature_neighbours.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class NeighbourDetailViewModel(private val arguments: Bundle?) : BaseSwpFragmentViewModel()
