/*
 * Fills the shared detail layout with a building. The name and address become title and subtitle,
 * the description becomes the body, and an extra block is assembled from architect, facts and
 * gallery. The extra block depends on five LiveData values, so it is rebuilt from their current
 * values whenever any of them changes.
 */
package com.mitanix.swp.ui

import android.os.Bundle
import android.view.View
import com.mitanix.feature_about.ui.viewmodel.BuildingInfoViewModel
import com.mitanix.swp.R

class BuildingInfoFragment : DetailFragment<BuildingInfoViewModel>(BuildingInfoViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getBuilding().observe(viewLifecycleOwner) {
            show(R.id.title, it?.name)
            show(R.id.subtitle, it?.address)
        }
        viewModel.getDescription().observe(viewLifecycleOwner) { show(R.id.body, it) }
        // Each of these observers ignores the value it receives and rereads all five sources, so
        // the text is right whichever one changes last.
        viewModel.getArchitect().observe(viewLifecycleOwner) { showExtra() }
        viewModel.getHasArchitect().observe(viewLifecycleOwner) { showExtra() }
        viewModel.getFacts().observe(viewLifecycleOwner) { showExtra() }
        viewModel.getHasFacts().observe(viewLifecycleOwner) { showExtra() }
        viewModel.getGallery().observe(viewLifecycleOwner) { showExtra() }
    }

    private fun showExtra() {
        // A fact named Height with value 120 and no unit gives "Height: 120 " before trim removes
        // the trailing space left by the empty unit.
        val facts = viewModel.getFacts().value.orEmpty().joinToString("\n") { "${it.name}: ${it.value} ${it.unit.orEmpty()}".trim() }
        // The photo count line is always present, and an unset gallery counts as 0 photos.
        show(R.id.extra, lines(viewModel.getHasArchitect().value to viewModel.getArchitect().value?.name,
                viewModel.getHasFacts().value to facts,
                true to "${viewModel.getGallery().value.orEmpty().size} photos"))
    }
}
