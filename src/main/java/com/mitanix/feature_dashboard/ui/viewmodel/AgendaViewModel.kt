/*
 * Declares AgendaViewModel with no members beyond BaseSwpFragmentViewModel's own.
 */
package com.mitanix.feature_dashboard.ui.viewmodel

import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class AgendaViewModel : BaseSwpFragmentViewModel()
