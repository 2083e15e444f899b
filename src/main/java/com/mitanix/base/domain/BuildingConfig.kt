/*
 * Holds app-wide build and building settings in a mutable singleton whose properties have no
 * defaults. Each property is delegated to Delegates.notNull and throws IllegalStateException if
 * read before it is assigned, so every property must be set before its first read. The derived
 * flags compare the stored app name and app family. Image URLs join the assets root with a
 * relative path taken from the image type enum.
 */
package com.mitanix.base.domain

import kotlin.properties.Delegates

import org.joda.time.DateTime

object BuildingConfig {

    var appVersionName: String by Delegates.notNull()
    var appVersion: String by Delegates.notNull()
    var appName: String by Delegates.notNull()
    var appBuildDate: DateTime by Delegates.notNull()
    var currency: String by Delegates.notNull()
    var timezone: String by Delegates.notNull()
    var appLink: String by Delegates.notNull()
    var sharryWebUrl: String by Delegates.notNull()
    var invitationEmail: String by Delegates.notNull()
    var buildingName: String by Delegates.notNull()
    var longBuildingName: String by Delegates.notNull()
    var buildingGpsLat: Double by Delegates.notNull()
    var buildingGpsLng: Double by Delegates.notNull()
    var appFamily: AppFamily by Delegates.notNull()
    var supportedLanguages: List<String> by Delegates.notNull()
    var assetsRoot: String by Delegates.notNull()
    var appDistribution: String by Delegates.notNull()
    var environment: Environment by Delegates.notNull()

    var accessFeatureAvailable: Boolean by Delegates.notNull()
    var elevatorsFeatureAvailable: Boolean by Delegates.notNull()
    var guestbookFeatureAvailable: Boolean by Delegates.notNull()

    /**
     * Reads appName, so this throws until appName has been assigned.
     */
    val isSpecialBuilding: Boolean
        get() = appName == "onevanderbilt"

    val isSpecialAppFamily: Boolean
        get() = appFamily == AppFamily.SLG

    /**
     * Each url is a path relative to assetsRoot rather than a full URL, and getBuildingImageUrl
     * joins the two.
     */
    enum class BuildingImageType(val url: String) {
        DASHBOARD("BuildingImage/dashboard.png"),
        BUILDING_ABOUT("BuildingImage/aboutApp.png"),
        PROPERTY_OWNER_LOGO("PropertyOwnerLogo.png"),
        BUILDING_LOGO_ABOUT("buildingLogoAbout.png")
    }

    enum class Environment {
        DEV,
        STAGE,
        PROD
    }

    fun getBuildingImageUrl(buildingImageType: BuildingImageType): String {
        // Example: assetsRoot "root" with DASHBOARD gives "root/BuildingImage/dashboard.png". A
        // trailing slash on assetsRoot would yield a double slash.
        return "$assetsRoot/${buildingImageType.url}"
    }
}
