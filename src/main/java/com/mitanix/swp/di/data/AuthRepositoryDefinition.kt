package com.mitanix.swp.di.data

import com.mitanix.feature_auth.data.repository.AuthRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Takes no parameters; each invocation builds a fresh AuthRepository regardless of scope.
 */
object AuthRepositoryDefinition : Function2<Scope, DefinitionParameters, AuthRepository> {
    override fun invoke(scope: Scope, it: DefinitionParameters): AuthRepository =
        AuthRepository()
}
