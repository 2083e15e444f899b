/*
 * Shows one content block on a detail screen. It reads the block id and dashboard type from the
 * launch Bundle and passes both to an injected repository. The repository's LiveData is mapped
 * into the photo list, a rendered body and flags for which contact links exist, and each resume
 * triggers a refresh.
 */
package com.mitanix.feature_dashboard.ui.viewmodel

import android.os.Bundle
import android.text.Spanned

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.mitanix.baseapp.domain.entity.DashboardType
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel
import com.mitanix.feature_dashboard.data.repository.ContentBlockRepository

import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ContentBlockDetailViewModel(private val arguments: Bundle?) : BaseSwpFragmentViewModel() {

    override val screenName: String? = "ContentContentBlock"

    val launchArguments get() = arguments
    /**
     * A null Bundle gives 0L, and getLong also returns 0 for a missing key.
     */
    private val contentBlockId = launchArguments?.getLong("contentBlockId") ?: 0L
    private val dashboardType =
        (launchArguments?.getSerializable("dashboardType") as? DashboardType)
            ?: DashboardType.MAINBOARD

    /**
     * The repository is created lazily on its first read, which is `loading` below, after both
     * parameters have been set.
     */
    private val repository by inject<ContentBlockRepository>() { parametersOf(dashboardType, contentBlockId) }

    val loading = repository.loading
    val contentBlock = repository.contentBlock
    val photoList = contentBlock.map { it?.photos }
    /**
     * A null block or body stays null, and only real text goes through markdown.
     */
    val body: LiveData<Spanned?> = contentBlock.map { block -> block?.body?.let { markdown.toMarkdown(it) } }
    /**
     * Blank values such as "  " count as absent, and so does a null block.
     */
    val hasPhone = contentBlock.map { block -> block?.phoneNumber.isNullOrBlank().not() }
    val hasWebsite = contentBlock.map { block -> block?.website.isNullOrBlank().not() }
    val hasFacebook = contentBlock.map { block -> block?.facebook.isNullOrBlank().not() }
    val hasEmail = contentBlock.map { block -> block?.email.isNullOrBlank().not() }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Refreshes on every resume, including a return from the background.
        repository.refreshContentBlock()
    }

    fun trackAction(action: String) {
        // The numeric id becomes the category, e.g. "42".
        trackInteraction(category = contentBlockId.toString(), action = action, label = "contentBlock")
    }
}
