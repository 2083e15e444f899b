/*
 * A Koin definition that builds ContentBlockDetailViewModel from the Bundle the caller supplies as
 * the first lookup parameter. The Bundle goes to the constructor unchanged, and the scope argument
 * is never read. Callers must therefore look it up with parametersOf(bundle).
 */
package com.mitanix.swp.di.ui

import android.os.Bundle
import com.mitanix.feature_dashboard.ui.viewmodel.ContentBlockDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContentBlockDetailViewModelDefinition : (Scope, ParametersHolder) -> ContentBlockDetailViewModel {
    override fun invoke(scope: Scope, arguments: ParametersHolder): ContentBlockDetailViewModel {
        // The caller must pass a Bundle as the first parameter. If it is missing or of another
        // type, resolution fails.
        val args = arguments.elementAt<Bundle>(0, Bundle::class)
        return ContentBlockDetailViewModel(args)
    }
}
