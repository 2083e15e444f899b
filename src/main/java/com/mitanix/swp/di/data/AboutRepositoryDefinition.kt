/*
 * Gives Koin a definition that constructs an AboutRepository with no arguments; neither the scope
 * nor the injection parameters are read.
 */
package com.mitanix.swp.di.data

import com.mitanix.component_about.data.repository.AboutRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AboutRepositoryDefinition : Function2<Scope, ParametersHolder, AboutRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AboutRepository =
        AboutRepository()
}
