/*
 * Keeps a nullable Bundle in a private field; no other members.
 */
package com.mitanix.feature_event.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class EventListViewModel(private val arguments: Bundle?) : BaseSwpFragmentViewModel()
