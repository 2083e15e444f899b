/*
 * Takes a required, non-null Bundle of arguments, kept as a private property.
 */
package com.mitanix.feature_auth.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class CodeVerificationViewModel(private val arguments: Bundle) : BaseSwpFragmentViewModel()
