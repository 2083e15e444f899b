/*
 * Runs the app's one activity. onCreate inflates activity_main and then calls initialize, which
 * hands the toolbar to BaseActivity and ties the loading view's visibility to ContentViewModel's
 * loading flag. getNavHostId tells BaseActivity which container is the navigation host.
 */
package com.mitanix.swp

import android.os.Bundle
import android.view.View
import com.mitanix.base.ui.view.BaseActivity
import content.ContentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: a toolbar that follows the navigation host, and a loading bar for its screens.
 */
class MainActivity : BaseActivity() {

    /**
     * Created lazily by Koin and bound to this activity's ViewModel store, so it survives
     * configuration changes.
     */
    override val contentViewModel: ContentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Must come after setContentView, because initialize finds its views in that layout.
        initialize()
    }

    override fun initialize() {
        setupToolbar(findViewById(R.id.toolbar))
        val loading = findViewById<View>(R.id.loading)
        // true shows the bar; false sets GONE, so it also gives up its layout space. The observer
        // is tied to this activity's lifecycle.
        contentViewModel.loading().observe(this) { loading.visibility = if (it) View.VISIBLE else View.GONE }
    }

    override fun getNavHostId(): Int = R.id.nav_host_fragment
}
