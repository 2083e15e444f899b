/*
 * View model that keeps the nullable Bundle it is given in a private property and adds nothing
 * else.
 */
package com.mitanix.component_poll.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class PollItemViewModel(private val arguments: Bundle?) : BaseSwpFragmentViewModel()
