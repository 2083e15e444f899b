/*
 * EventListsViewModel declares no members beyond those of BaseSwpFragmentViewModel.
 */
package com.mitanix.feature_event.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class EventListsViewModel : BaseSwpFragmentViewModel()
