/*
 * Binds the repository's guide list to a plain ListView of names. Taps go to the view model with
 * the tapped guide, the more button loads another page, and the fragment requests the first load
 * itself.
 */
package com.mitanix.swp.ui

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.databinding.ViewDataBinding
import com.mitanix.base.ui.view.BaseFragment
import com.mitanix.feature_about.ui.viewmodel.GuideListViewModel
import com.mitanix.swp.R

/**
 * The guides, a page at a time; a tap opens the guide.
 */
class GuideListFragment : BaseFragment<ViewDataBinding, GuideListViewModel>(GuideListViewModel::class, R.layout.fragment_guide_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        val list = view.findViewById<ListView>(R.id.list)
        list.adapter = adapter
        // Every emission clears and refills the adapter in list order, so row positions always
        // equal indices in the repository list that the click handler reads.
        viewModel.repository.list.observe(viewLifecycleOwner) { guides ->
            adapter.clear()
            adapter.addAll(guides.map { it.name.orEmpty() })
        }
        list.setOnItemClickListener { _, _, position, _ ->
            val guide = viewModel.repository.list.value!![position]
            viewModel.openGuide(guide, guide.name, R.id.guideDetailFragment, null)
        }
        view.findViewById<View>(R.id.more).setOnClickListener { viewModel.loadMore() }
        // Refreshes only when the repository holds no list yet. When the view is created again
        // over a list already loaded, its pages are kept.
        if (viewModel.repository.list.value == null) viewModel.refresh()
    }
}
