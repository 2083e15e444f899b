/*
 * Supplies BaseApplication's settings from bundled resources. Only the analytics flag can change
 * at run time; it is stored in private shared preferences, and the bundled value is its default
 * until the user first sets it.
 */
package com.mitanix.swp

import android.content.Context
import android.content.pm.ApplicationInfo
import app.base.BaseApplication
import java.util.Locale

/**
 * The app: its values come from the settings that ship with it (res/values/settings.xml); the
 * analytics choice is kept in the app's preferences.
 */
class SwpApplication : BaseApplication() {

    /**
     * A getter, so each access looks up the preferences again under this one fixed name.
     */
    private val preferences get() = getSharedPreferences("SWP SharedPreferences", Context.MODE_PRIVATE)

    override val apiKey: String?
        get() = getString(R.string.api_key).ifEmpty { null }

    override val launcherClass: Class<*>? = MainActivity::class.java

    override val versionName: String?
        get() = getString(R.string.app_version_name)

    override val isDebuggable: Boolean
        get() = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override val currentLocale: Locale
        get() = resources.configuration.locales[0]

    override val defaultLocale: Locale
        get() = Locale(getString(R.string.default_locale))

    override val isAnalyticsEnabled: Boolean
        get() = preferences.getBoolean(ANALYTICS_ENABLED, resources.getBoolean(R.bool.analytics_enabled))

    override fun setAnalyticsEnabled(analyticsEnabled: Boolean) {
        // apply writes to disk in the background, but the new value is visible to reads at once.
        preferences.edit().putBoolean(ANALYTICS_ENABLED, analyticsEnabled).apply()
    }

    private companion object {
        const val ANALYTICS_ENABLED = "analyticsEnabled"
    }
}
