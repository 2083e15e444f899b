/*
 * Adds nothing to BaseSwpFragmentViewModel; all behaviour comes from that base class.
 */
package com.mitanix.component_access.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class AccessCardViewModel : BaseSwpFragmentViewModel()
