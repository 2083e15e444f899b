/*
 * Shows a content block in the detail layout: body text, the photo count as subtitle, and contact
 * lines in the extra field. It also forwards the view model's loading flag.
 */
package com.mitanix.swp.ui

import android.os.Bundle
import android.view.View
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel
import com.mitanix.swp.R

class ContentBlockDetailFragment : DetailFragment<ContentBlockDetailViewModel>(ContentBlockDetailViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies each loading value into the view model's loadingState() LiveData, keeping the two
        // in step.
        viewModel.loading.observe(viewLifecycleOwner) { viewModel.loadingState().value = it }
        viewModel.body.observe(viewLifecycleOwner) { show(R.id.body, it) }
        viewModel.photoList.observe(viewLifecycleOwner) { show(R.id.subtitle, "${it.orEmpty().size} photos") }
        listOf(viewModel.hasPhone, viewModel.hasWebsite, viewModel.hasFacebook, viewModel.hasEmail).forEach { flag ->
            flag.observe(viewLifecycleOwner) { showContacts() }
        }
    }

    private fun showContacts() {
        val block = viewModel.contentBlock.value
        // The block itself is not observed. Contacts are rebuilt only when a has-flag changes,
        // reading whatever block is current at that moment. Output order is phone, email,
        // Facebook, website, regardless of observation order.
        show(R.id.extra, lines(viewModel.hasPhone.value to block?.phoneNumber, viewModel.hasEmail.value to block?.email,
                viewModel.hasFacebook.value to block?.facebook, viewModel.hasWebsite.value to block?.website))
    }
}
