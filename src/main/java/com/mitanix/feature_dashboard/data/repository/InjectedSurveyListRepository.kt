/*
 * Defers resolving SurveyListRepository through Koin until invoked, keeping the component,
 * qualifier and parameter supplier given at construction.
 */
package com.mitanix.feature_dashboard.data.repository

import com.mitanix.component_survey.data.repository.SurveyListRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class InjectedSurveyListRepository(
    private val thisInject: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : () -> Any? {
    /**
     * The scope is chosen per call: the component's own for a KoinScopeComponent, the root scope
     * for every other component.
     */
    override fun invoke(): Any? =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope).get(
            SurveyListRepository::class, qualifier, parameters)
}
