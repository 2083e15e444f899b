/*
 * Gives Koin a definition that constructs a ParkingRepository with no arguments; the scope and
 * injection parameters passed in are not used.
 */
package com.mitanix.swp.di.data

import com.mitanix.component_parking.data.repository.ParkingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParkingRepositoryDefinition : Function2<Scope, ParametersHolder, ParkingRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParkingRepository =
        ParkingRepository()
}
