package com.mitanix.swp.di.data

import com.mitanix.component_parking.data.repository.ParkingRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Scope and parameters are unused; each call returns a new ParkingRepository.
 */
object ParkingRepositoryDefinition : Function2<Scope, DefinitionParameters, ParkingRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ParkingRepository =
        ParkingRepository()
}
