/*
 * Gives Koin the factory for ForumWidgetViewModel. Because the object is the (Scope,
 * ParametersHolder) function itself, viewModelModule hands it over as a definition with no
 * wrapping lambda.
 */
package com.mitanix.swp.di.ui

import com.mitanix.component_forum.data.repository.ForumWidgetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and any parameters, so every call returns a new ForumWidgetViewModel.
 */
internal object ForumWidgetViewModelDefinition : (Scope, ParametersHolder) -> ForumWidgetViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ForumWidgetViewModel {
        return ForumWidgetViewModel()
    }
}
