package com.mitanix.swp.di.data

import com.mitanix.component_about.data.repository.AboutDataSource
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores its arguments; each invocation builds a separate AboutDataSource instance.
 */
object AboutDataSourceDefinition : Function2<Scope, DefinitionParameters, AboutDataSource> {
    override fun invoke(scope: Scope, it: DefinitionParameters): AboutDataSource =
        AboutDataSource()
}
