/*
 * Declares a view model that inherits BaseSwpFragmentViewModel and adds nothing of its own.
 */
package com.mitanix.component_parking.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class ParkingViewModel : BaseSwpFragmentViewModel()
