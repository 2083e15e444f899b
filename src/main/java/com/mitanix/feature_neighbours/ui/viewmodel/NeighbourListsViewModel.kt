/*
 * NeighbourListsViewModel takes no arguments and adds nothing to the base class.
 */
package com.mitanix.feature_neighbours.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class NeighbourListsViewModel : BaseSwpFragmentViewModel()
