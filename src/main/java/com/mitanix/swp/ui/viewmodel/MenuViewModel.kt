/*
 * MenuViewModel adds no members of its own to BaseSwpFragmentViewModel.
 */
package com.mitanix.swp.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class MenuViewModel : BaseSwpFragmentViewModel()
