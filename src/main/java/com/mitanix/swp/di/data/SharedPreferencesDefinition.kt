/*
 * Provides the app's plain SharedPreferences file "SWP SharedPreferences", opened in private mode
 * through the Android context held by the Koin scope.
 */
package com.mitanix.swp.di.data

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SharedPreferencesDefinition : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences =
        scope.androidContext().getSharedPreferences("SWP SharedPreferences", Context.MODE_PRIVATE)
}
