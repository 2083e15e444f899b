/*
 * Shows a guide's name, subtitle and description in the detail layout, and hides the whole screen
 * until the view model allows it.
 */
package com.mitanix.swp.ui

import android.os.Bundle
import android.view.View
import com.mitanix.feature_about.ui.viewmodel.GuideDetailViewModel
import com.mitanix.swp.R

class GuideDetailFragment : DetailFragment<GuideDetailViewModel>(GuideDetailViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getGuide().observe(viewLifecycleOwner) {
            show(R.id.title, it?.name)
            show(R.id.subtitle, it?.subtitle)
        }
        viewModel.getDescription().observe(viewLifecycleOwner) { show(R.id.body, it) }
        // The layout is visible only while the view model's flag is true; false or null hides it.
        viewModel.getVisible().observe(viewLifecycleOwner, ::setVisible)
    }
}
