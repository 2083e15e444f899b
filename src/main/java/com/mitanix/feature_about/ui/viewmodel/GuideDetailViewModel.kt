/*
 * Backs the guide detail screen by reading the guide id from the arguments and obtaining a
 * repository built for that id. It exposes the repository's guide, a markdown-rendered description
 * and a visibility flag, and it refreshes the repository on every resume.
 */
package com.mitanix.feature_about.ui.viewmodel

import android.os.Bundle
import android.text.Spanned
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel
import com.mitanix.component_about.data.repository.GuideDetailRepository
import com.mitanix.component_about.domain.entity.Guide
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class GuideDetailViewModel(private val arguments: Bundle?) : BaseSwpFragmentViewModel() {
    override var screenName: String? = null

    override val eventCategory: String?
        get() = screenName

    fun getArguments(): Bundle? = arguments

    private var guideItemId = 0L

    // The repository is created for the guide id taken from the arguments.
    private val repository by inject<GuideDetailRepository>(parameters = { parametersOf(guideItemId) })

    private val guide: MutableLiveData<Guide?>
    private val description: LiveData<Spanned?>
    private val visible: LiveData<Boolean>

    fun getGuide(): MutableLiveData<Guide?> = guide
    fun getDescription(): LiveData<Spanned?> = description
    fun getVisible(): LiveData<Boolean> = visible

    init {
        // This must run before the repository is first touched. The inject is lazy and its
        // parameter lambda reads guideItemId at that moment, so earlier access would build the
        // repository for id 0. A missing bundle or key also gives 0.
        guideItemId = arguments?.getLong("guideItemId") ?: 0L
        guide = repository.entity
        description = guide.map(this::toDescription)
        visible = repository.visible
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        repository.refresh()
    }

    private fun toDescription(guide: Guide?): Spanned? = guide?.text?.let { markdown.toMarkdown(it) }
}
