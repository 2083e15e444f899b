/*
 * Inherits all its behaviour and exposes the optional Bundle arguments as a public property.
 */
package com.mitanix.feature_about.ui.viewmodel

import android.os.Bundle
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel

class AmenitiesMapViewModel(val arguments: Bundle?) : BaseSwpFragmentViewModel()
