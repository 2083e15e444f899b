/*
 * An empty subclass of BaseSwpFragmentViewModel with no members of its own.
 */
package com.mitanix.feature_about.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class RetailerListViewModel : BaseSwpFragmentViewModel()
