/*
 * Declares a view model that inherits BaseSwpFragmentViewModel and adds nothing of its own.
 */
package com.mitanix.component_forum.data.repository

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class ForumWidgetViewModel : BaseSwpFragmentViewModel()
