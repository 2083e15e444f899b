/*
 * Immutable record of app and build details: nine public final fields, each set once by the
 * constructor.
 */
package app.session;

import com.google.firebase.crashlytics.internal.common.DeliveryMechanism;

public class DeviceInfo {
    public final int sdkVersion;
    public final String appIdentifier;
    public final String versionCode;
    public final String versionName;
    public final String installIdentifier;
    public final DeliveryMechanism deliveryMechanism;
    public final String developmentPlatform;
    public final String developmentPlatformVersion;
    public final String buildId;


    /**
     * Argument order differs from field order: sdkVersion comes last here but is declared first,
     * and versionCode is a String, so callers must pass values in exactly this order.
     */
    public DeviceInfo(String appIdentifier, String versionCode, String versionName, String installIdentifier, DeliveryMechanism deliveryMechanism, String developmentPlatform, String developmentPlatformVersion, String buildId, int sdkVersion) {
        this.appIdentifier = appIdentifier;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.installIdentifier = installIdentifier;
        this.deliveryMechanism = deliveryMechanism;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
        this.buildId = buildId;
        this.sdkVersion = sdkVersion;
    }
}
