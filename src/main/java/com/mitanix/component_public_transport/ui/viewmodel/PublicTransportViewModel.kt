/*
 * Declares a view model that inherits BaseSwpFragmentViewModel and adds nothing of its own.
 */
package com.mitanix.component_public_transport.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class PublicTransportViewModel : BaseSwpFragmentViewModel()
