/*
 * Shows a retailer in the detail layout. The name becomes the title, the categories the subtitle
 * and the content the body, and its contact details fill the extra lines, filtered by the view
 * model's has-flags.
 */
package com.mitanix.swp.ui

import android.os.Bundle
import android.view.View
import com.mitanix.feature_about.ui.viewmodel.RetailerDetailViewModel
import com.mitanix.swp.R

class RetailerDetailFragment : DetailFragment<RetailerDetailViewModel>(RetailerDetailViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.placeDetail.observe(viewLifecycleOwner) { show(R.id.title, it?.name) }
        viewModel.categories.observe(viewLifecycleOwner) { show(R.id.subtitle, it) }
        viewModel.content.observe(viewLifecycleOwner) { show(R.id.body, it) }
        // Any of the four flags changing rebuilds the whole contact text from the current values.
        listOf(viewModel.getHasPhone(), viewModel.getHasEmail(), viewModel.getHasFacebook(), viewModel.hasUrl).forEach { flag ->
            flag.observe(viewLifecycleOwner) { showContacts() }
        }
    }

    private fun showContacts() {
        val place = viewModel.placeDetail.value
        // A true flag with no matching field on the place gives an empty line, and a change to the
        // place details alone does not redraw this text.
        show(R.id.extra, lines(viewModel.getHasPhone().value to place?.phone, viewModel.getHasEmail().value to place?.email,
                viewModel.getHasFacebook().value to place?.facebook, viewModel.hasUrl.value to place?.url))
    }
}
