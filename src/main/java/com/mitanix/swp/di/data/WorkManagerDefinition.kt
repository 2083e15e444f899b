/*
 * Supplies Koin with WorkManager from the scope's Android context; WorkManager.getInstance returns
 * the process-wide instance rather than building a new one.
 */
package com.mitanix.swp.di.data

import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WorkManagerDefinition : Function2<Scope, ParametersHolder, WorkManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkManager =
        WorkManager.getInstance(scope.androidContext())
}
