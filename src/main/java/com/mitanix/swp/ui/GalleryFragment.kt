/*
 * Shows one gallery image at a time as its URL text, together with a position label. The next
 * button steps forward by telling the view model the new index.
 */
package com.mitanix.swp.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.mitanix.base.ui.view.BaseFragment
import com.mitanix.component_gallery.ui.viewmodel.GalleryViewModel
import com.mitanix.swp.R

class GalleryFragment : BaseFragment<ViewDataBinding, GalleryViewModel>(GalleryViewModel::class, R.layout.fragment_gallery) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<TextView>(R.id.image)
        viewModel.positionLabel.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.position).text = it }
        // An index outside the list, or no list yet, shows empty text.
        viewModel.currentIndex.observe(viewLifecycleOwner) { image.text = viewModel.images.value?.getOrNull(it)?.url }
        view.findViewById<View>(R.id.next).setOnClickListener {
            val count = viewModel.images.value.orEmpty().size
            // Wraps around: with 3 images, index 2 goes to 0, and an unset index counts as 0. With
            // no images the tap does nothing, which also avoids a modulo by zero.
            if (count > 0) viewModel.setCurrentIndex(((viewModel.currentIndex.value ?: 0) + 1) % count)
        }
    }
}
