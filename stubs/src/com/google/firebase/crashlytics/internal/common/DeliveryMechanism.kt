// Stand-in for Firebase Crashlytics' delivery mechanism (Crashlytics is not served): the one value
// that an app build installed from a store carries.
package com.google.firebase.crashlytics.internal.common

/**
 * Only APP_STORE here, where the Crashlytics enum also has other delivery kinds.
 */
enum class DeliveryMechanism {
    APP_STORE
}
