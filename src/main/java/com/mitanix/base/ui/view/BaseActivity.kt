/*
 * Provides an abstract base activity that wraps its context in the application's default locale
 * before attaching it. It forwards navigation events from an injected view model to the controller
 * found through the subclass's nav host id. Navigation failures are printed and reported to
 * Crashlytics instead of being rethrown. Toolbar setup retries after a delay when the controller
 * lookup fails with a state or argument error. Subclasses supply the content view model, the nav
 * host id and initialize, and observation of navigation events starts in onCreate.
 */
package com.mitanix.base.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator

import app.base.BaseApplication

import androidx.navigation.ui.NavigationUI

import com.google.firebase.crashlytics.FirebaseCrashlytics

import content.ContentViewModel

import java.util.Locale

import navigation.NavigationViewModel

import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

/**
 * This delay comes before each toolbar setup retry. Retries have no limit and repeat for as long
 * as the same failure recurs.
 */
private const val RETRY_DELAY_IN_MS = 100L

abstract class BaseActivity : AppCompatActivity(), KoinComponent {

    private val navigationViewModel: NavigationViewModel by inject()
    abstract val contentViewModel: ContentViewModel

    /**
     * The triple holds the destination id, an optional arguments bundle and optional navigator
     * extras. With extras, the four-argument navigate is called with null NavOptions; without
     * them, the two-argument form is used.
     */
    private fun navigate(navigationData: Triple<Int, Bundle?, FragmentNavigator.Extras?>) {

        navigationData.also { (destinationId, bundle, extras) ->
            runCatching {
                extras?.also {
                    navigationController.navigate(destinationId, bundle, null, extras)
                } ?: run {
                    navigationController.navigate(destinationId, bundle)
                }
            }.onFailure {
                it.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }
    }

    private fun observeNavigation() {
        navigationViewModel.navigationEvents().observe(this, ::navigate)
    }

    private fun retrySetupToolbarAfterState(toolbar: Toolbar) {
        setupToolbar(toolbar)
    }

    private fun retrySetupToolbarAfterArgument(toolbar: Toolbar) {
        setupToolbar(toolbar)
    }

    // Newer platforms get a configuration context, older ones update the resources in place.
    private fun applyLocale(context: Context, locale: Locale): Context {
        // Changes the JVM-wide default locale, not only this context.
        Locale.setDefault(locale)

        // SDK_INT > N means API 25 and above, which matches the TargetApi on the method below; API
        // 24 and lower take the legacy path.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            createLocalizedContextApi25(context, locale)
        } else {
            updateLocalizedContextLegacy(context, locale)
        }
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun createLocalizedContextApi25(context: Context, locale: Locale): Context {
        // Copies the configuration so the base context's own resources stay unchanged, and the new
        // context carries the locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun updateLocalizedContextLegacy(context: Context, locale: Locale): Context {
        // Mutates the existing configuration in place and returns the same context object.
        context.resources.configuration.locale = locale
        context.resources.updateConfiguration(
            context.resources.configuration,
            context.resources.displayMetrics
        )
        return context
    }

    override fun attachBaseContext(base: Context) {
        // Runs before onCreate, so every resource lookup in this activity uses the application's
        // default locale.
        super.attachBaseContext(applyLocale(base, BaseApplication.instance.defaultLocale))
    }

    abstract fun initialize()

    protected abstract fun getNavHostId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The controller is looked up anew for each event, so the nav host only needs to exist
        // once an event arrives.
        observeNavigation()
    }

    // The navigation host may not be ready yet; such failures are retried after a short delay.
    fun setupToolbar(toolbar: Toolbar) {
        runCatching {
            NavigationUI.setupWithNavController(toolbar, navigationController)
        }.onFailure {
            when (it) {
                is IllegalStateException -> {
                    toolbar.postDelayed({ retrySetupToolbarAfterState(toolbar) }, RETRY_DELAY_IN_MS)

                }
                is IllegalArgumentException -> {
                    toolbar.postDelayed({ retrySetupToolbarAfterArgument(toolbar) }, RETRY_DELAY_IN_MS)
                }
                else -> throw it
            }

        }
    }

    /**
     * Looked up on every access rather than cached, so this throws if the nav host cannot be found
     * or has no controller yet.
     */
    val navigationController: NavController
        get() = androidx.navigation.Navigation.findNavController(this, getNavHostId())
}
