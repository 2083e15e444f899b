/*
 * Adds nothing to BaseSwpFragmentViewModel; all behaviour comes from that base class.
 */
package com.mitanix.component_elevators.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class ElevatorListViewModel : BaseSwpFragmentViewModel()
