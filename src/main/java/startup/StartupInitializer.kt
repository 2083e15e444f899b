/*
 * Runs at app startup. It copies the building and build settings from Android resources into the
 * static BuildingConfig, then starts Koin with the application context and all six modules.
 * Resource values are parsed as they are read, so a malformed value stops startup before Koin
 * starts.
 */
package startup

import app.base.BaseApplication
import com.mitanix.base.domain.AppFamily
import com.mitanix.base.domain.BuildingConfig
import com.mitanix.swp.R
import com.mitanix.swp.di.data.dataModule
import com.mitanix.swp.di.data.sharedPreferencesModule
import com.mitanix.swp.di.data.workManagerModule
import com.mitanix.swp.di.network.networkModule
import com.mitanix.swp.di.ui.viewModelModule
import com.mitanix.swp.di.repository.repositoryModule
import org.joda.time.DateTime
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts the app: the building's settings into BuildingConfig, then Koin with every module.
 */
object StartupInitializer {

    fun initialize(app: BaseApplication) {
        // Filled before startKoin, so anything Koin creates afterwards already reads these values.
        with(app.resources) {
            BuildingConfig.appVersionName = getString(R.string.app_version_name)
            BuildingConfig.appVersion = getString(R.string.app_version)
            BuildingConfig.appName = getString(R.string.app_key)
            // DateTime.parse expects an ISO 8601 date-time string and throws on anything else.
            BuildingConfig.appBuildDate = DateTime.parse(getString(R.string.app_build_date))
            BuildingConfig.currency = getString(R.string.currency)
            BuildingConfig.timezone = getString(R.string.timezone)
            BuildingConfig.appLink = getString(R.string.app_link)
            BuildingConfig.sharryWebUrl = getString(R.string.sharry_web_url)
            BuildingConfig.invitationEmail = getString(R.string.invitation_email)
            BuildingConfig.buildingName = getString(R.string.building_name)
            BuildingConfig.longBuildingName = getString(R.string.long_building_name)
            BuildingConfig.buildingGpsLat = getString(R.string.building_gps_lat).toDouble()
            BuildingConfig.buildingGpsLng = getString(R.string.building_gps_lng).toDouble()
            // valueOf needs the exact constant name, case included, and an unknown name throws
            // IllegalArgumentException. The same holds for environment below.
            BuildingConfig.appFamily = AppFamily.valueOf(getString(R.string.app_family))
            BuildingConfig.supportedLanguages = getStringArray(R.array.supported_languages).toList()
            BuildingConfig.assetsRoot = getString(R.string.assets_root)
            BuildingConfig.appDistribution = getString(R.string.app_distribution)
            BuildingConfig.environment = BuildingConfig.Environment.valueOf(getString(R.string.environment))
            BuildingConfig.accessFeatureAvailable = getBoolean(R.bool.access_feature_available)
            BuildingConfig.elevatorsFeatureAvailable = getBoolean(R.bool.elevators_feature_available)
            BuildingConfig.guestbookFeatureAvailable = getBoolean(R.bool.guestbook_feature_available)
        }
        // Koin allows one start per process, so calling initialize again throws because a Koin
        // application is already started.
        startKoin {
            androidContext(app)
            modules(sharedPreferencesModule, workManagerModule, dataModule, viewModelModule, networkModule, repositoryModule)
        }
    }
}
