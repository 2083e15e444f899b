/*
 * Keeps the nullable Bundle it was created with; declares nothing else of its own.
 */
package com.mitanix.feature_neighbours.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class NeighbourListViewModel(private val arguments: Bundle?) : BaseSwpFragmentViewModel()
