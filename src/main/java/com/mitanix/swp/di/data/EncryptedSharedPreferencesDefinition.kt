/*
 * Builds the encrypted preferences store "swp_access_preferences" from the Android context in the
 * Koin scope, protected by an AES-256-GCM master key, with preference keys encrypted by
 * AES-256-SIV and values by AES-256-GCM.
 */
package com.mitanix.swp.di.data

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptedSharedPreferencesDefinition : Function2<Scope, ParametersHolder, EncryptedSharedPreferences> {
    /**
     * create is declared to return SharedPreferences, so the result is cast to match this
     * definition's declared type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EncryptedSharedPreferences =
        EncryptedSharedPreferences.create(
            scope.androidContext(),
            "swp_access_preferences",
            MasterKey.Builder(scope.androidContext()).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
}
