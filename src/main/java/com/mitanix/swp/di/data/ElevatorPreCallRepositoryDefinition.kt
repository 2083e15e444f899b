/*
 * Gives Koin a definition that creates an ElevatorPreCallRepository through its no-argument
 * constructor, so callers can resolve it without passing any injection parameters.
 */
package com.mitanix.swp.di.data

import com.mitanix.feature_profile.data.repository.ElevatorPreCallRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ElevatorPreCallRepositoryDefinition : Function2<Scope, ParametersHolder, ElevatorPreCallRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ElevatorPreCallRepository =
        ElevatorPreCallRepository()
}
