/*
 * Exposes a building's info screen as LiveData streams that all derive from the repository's
 * single entity stream. The init block maps that entity into building, description, architect and
 * facts, then maps those again into the has-flags and the gallery. Each new entity value therefore
 * flows through every getter, and values appear only as the repository emits.
 */
package com.mitanix.feature_about.ui.viewmodel

import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel
import com.mitanix.component_about.data.repository.BuildingInfoDetailRepository
import com.mitanix.component_about.domain.entity.Architect
import com.mitanix.component_about.domain.entity.Building
import com.mitanix.component_about.domain.entity.BuildingInfo
import com.mitanix.component_about.domain.entity.Fact
import org.koin.core.component.inject

class BuildingInfoViewModel : BaseSwpFragmentViewModel() {
    /**
     * Null by default. Through eventCategory it also serves as the analytics event category.
     */
    override var screenName: String? = null

    override val eventCategory: String?
        get() = screenName

    private val repository by inject<BuildingInfoDetailRepository>()
    private val building: LiveData<Building?>
    fun getArchitect(): LiveData<Architect?> = architect
    fun getBuilding(): LiveData<Building?> = building
    fun getDescription(): LiveData<Spanned?> = description
    fun getHasArchitect(): LiveData<Boolean> = hasArchitect
    fun getFacts(): LiveData<List<Fact>?> = facts
    fun getHasFacts(): LiveData<Boolean> = hasFacts

    fun getGallery(): LiveData<List<Image>?> = gallery
    private val description: LiveData<Spanned?>
    private val architect: LiveData<Architect?>
    private val facts: LiveData<List<Fact>?>
    private val hasArchitect: LiveData<Boolean>
    private val hasFacts: LiveData<Boolean>
    private val gallery: LiveData<List<Image>?>

    init {
        building = repository.entity.map(::extractBuilding)
        description = repository.entity.map(this::extractDescription)
        architect = repository.entity.map(::extractArchitect)
        facts = repository.entity.map(::extractFacts)
        hasArchitect = architect.map(::hasName)
        hasFacts = facts.map(::hasItems)
        // The gallery is mapped from building, not from the entity, so it changes whenever
        // building changes.
        gallery = building.map(::extractGallery)
    }

    private fun extractArchitect(info: BuildingInfo): Architect? = info.architect
    private fun extractBuilding(info: BuildingInfo): Building? = info.building
    /**
     * Yields null when the building or its description is missing; otherwise the text goes through
     * markdown.toMarkdown into a Spanned.
     */
    private fun extractDescription(info: BuildingInfo): Spanned? =
        info.building?.description?.let { markdown.toMarkdown(it) }
    /**
     * True only for a non-empty name: a null architect, a null name or "" all give length 0, so
     * the result is false.
     */
    private fun hasName(architect: Architect?): Boolean = (architect?.name?.length ?: 0) > 0
    private fun extractFacts(info: BuildingInfo): List<Fact>? = info.facts
    /**
     * Null and empty lists both count as having no facts.
     */
    private fun hasItems(list: List<Fact>?): Boolean = !list.isNullOrEmpty()
    private fun extractGallery(building: Building?): List<Image>? = building?.gallery
}
