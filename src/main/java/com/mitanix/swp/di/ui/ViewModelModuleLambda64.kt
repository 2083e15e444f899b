package com.mitanix.swp.di.ui

import android.os.Bundle
import com.mitanix.feature_metrics.ui.viewmodel.MetricsDetailViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelModuleLambda64 : Lambda<MetricsDetailViewModel>(2), Function2<Scope, ParametersHolder, MetricsDetailViewModel> {
    override fun invoke(scope: Scope, arguments: ParametersHolder): MetricsDetailViewModel {
        // The first parameter must be a Bundle. Any other type, or none at all, makes resolution
        // fail.
        val args = arguments.elementAt<Bundle>(0, Bundle::class)
        return MetricsDetailViewModel(args)
    }
}
