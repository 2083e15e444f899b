/*
 * Gives Koin a definition that builds an AboutDataSource with its no-argument constructor,
 * ignoring the scope and any injection parameters.
 */
package com.mitanix.swp.di.data

import com.mitanix.component_about.data.repository.AboutDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AboutDataSourceDefinition : Function2<Scope, ParametersHolder, AboutDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AboutDataSource =
        AboutDataSource()
}
