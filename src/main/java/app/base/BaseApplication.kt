/*
 * Application base that publishes itself as the companion's instance and then starts Stetho and
 * the startup initializer. Subclasses supply the key, launcher, version, debug flag, locales and
 * analytics settings.
 */
package app.base

import android.app.Application
import com.facebook.stetho.Stetho
import java.util.Locale
import startup.StartupInitializer

abstract class BaseApplication : Application() {

    companion object {
        lateinit var instance: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the initializers run so they can read it; because it is lateinit,
        // reading it before onCreate throws.
        instance = this
        Stetho.initializeWithDefaults(this)
        StartupInitializer.initialize(this)
    }

    abstract val apiKey: String?

    abstract val launcherClass: Class<*>?

    abstract val versionName: String?
    abstract val isDebuggable: Boolean
    abstract val currentLocale: Locale
    abstract val defaultLocale: Locale

    abstract val isAnalyticsEnabled: Boolean
    abstract fun setAnalyticsEnabled(analyticsEnabled: Boolean)
}
