/*
 * A view model that declares nothing beyond what BaseSwpFragmentViewModel already provides.
 */
package com.mitanix.feature_access.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class AccessViewModel : BaseSwpFragmentViewModel()
