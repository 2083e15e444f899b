package com.mitanix.swp.di.data

import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object WorkManagerDefinition : Function2<Scope, DefinitionParameters, WorkManager> {
    /**
     * Returns WorkManager's process-wide instance, initialising it from the application context if
     * needed.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): WorkManager =
        WorkManager.getInstance(scope.androidContext())
}
